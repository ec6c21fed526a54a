/*
 * A Swing action that reprints a receipt for the selected record. The constructor sets its label
 * from the "shoppos" bundle and a print icon. `act` stops silently on a null bean, a missing
 * application home or a non-numeric `recKey`. It then reprints only when the POSAPPCODE app
 * setting is "C", passing the bean's org, location, shop, POS and document ids.
 */
package com.solrolin.app.shoppos;

import com.bririren.app.zpos.utl.ZposIoUtility;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportAction extends SingleSelectAction {

    private final ResourceBundle bundle = java.util.ResourceBundle.getBundle("shoppos", com.bririren.framework.BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(ReportAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";

    public ReportAction(View view, Block block) {
        super(view, block);
        postInit();
    }

    @Override
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if(applicationHome ==null){
                return;
            }

            // If recKey is missing, BeanUtils returns null and toString throws, so that case is
            // caught and logged here too, along with non-numeric text.
            try {
                // only checks that the record key is numeric
                new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_REC_KEY).toString());
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            final String posAppSetting = BusinessUtility.getAppSetting(applicationHome, "POSAPPCODE");
            // Putting the literal first keeps a null setting from throwing. Any value other than
            // "C" ends the action with no reprint and no log.
            if ("C".equals(posAppSetting)) {
                String orgId = BeanUtils.getProperty(bean, "orgId");
                String locId = BeanUtils.getProperty(bean, "locId");
                String shopId = BeanUtils.getProperty(bean, "shopId");
                String posNo = BeanUtils.getProperty(bean, "posNo");
                String docId = BeanUtils.getProperty(bean, "docId");
                ZposIoUtility.outsideReprintReceiptType(orgId, locId, shopId, posNo, docId);
            }
        } catch (Throwable ex) {
            // Catching Throwable means no failure in this action reaches the Swing caller; it is
            // only logged.
            LOG.error("error reporting", ex);
        }
    }

    private void postInit() {
        super.putValue(javax.swing.Action.NAME, bundle.getString("ACTION_REPORT_ACTION"));
        super.putValue(javax.swing.Action.SMALL_ICON, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/print16_2.png")));
    }
}
