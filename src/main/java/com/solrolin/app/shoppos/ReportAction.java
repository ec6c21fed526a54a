/*
 * For one selected POS document, this action either asks the Z-POS utility to reprint its receipt
 * or copies the document from the remote side into local storage. When POSAPPCODE is "C", the
 * bean's organisation, location, shop, POS number and document ID go to ZposIoUtility and the
 * action ends. Otherwise, documents dated before today are synced: the header, line and payment
 * rows with the same DOC_ID are pulled remotely, collected in one list, and merged or persisted
 * locally in a single call. Every failure is logged, never rethrown.
 */
package com.solrolin.app.shoppos;

import com.bririren.app.zpos.utl.ZposIoUtility;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportAction extends SingleSelectAction {

    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            BigDecimal recKey;
            String docId;
            Date docDate;
            try {
                // A missing or non-numeric recKey makes the action log and stop before any setting
                // is read.
                recKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_REC_KEY).toString());
                docId = BeanUtils.getProperty(bean, PROPERTY_DOC_ID);
                docDate = (Date) PropertyUtils.getProperty(bean, PROPERTY_DOC_DATE);
            } catch (Exception e) {
                LOG.error("error getting properties", e);
                return;
            }

            String posAppSetting = BusinessUtility.getAppSetting(applicationHome,"POSAPPCODE");
            if ("C".equals(posAppSetting)){
                // These four properties are read only in the "C" branch; a failure here reaches
                // the outer Throwable catch.
                String orgId = BeanUtils.getProperty(bean, "orgId");
                String locId = BeanUtils.getProperty(bean, "locId");
                String shopId = BeanUtils.getProperty(bean, "shopId");
                String posNo = BeanUtils.getProperty(bean, "posNo");
                ZposIoUtility.outsideReprintReceiptType(orgId, locId, shopId, posNo, docId);
                return;
            }
            // A null docDate throws here and is logged by the outer catch. Documents dated today
            // or later are only logged at debug level and not synced.
            if (docDate.before(BusinessUtility.today())) {
                LOG.debug("Only syn pos data, doc ID is " + docId);
                // Collects headers, then lines, then payments, so all three kinds reach the merge
                // in one call.
                List<Object> temp = new ArrayList<>();
                List<Object> result =
                        EPBRemoteFunctionCall.pullEntities(
                            "SELECT * FROM POSMAS WHERE DOC_ID = ?",
                            new Object[] { docId },
                            Posmas.class
                        );
                if (!result.isEmpty()) {
                    temp.addAll(result);
                }
                result = EPBRemoteFunctionCall.pullEntities(
                            "SELECT * FROM POSLINE WHERE DOC_ID = ?",
                            new Object[] { docId },
                            Posline.class
                        );
                if (!result.isEmpty()) {
                    for (Object po : result) {
                        // Each pulled line is copied into a new Posline, and accRecKey and
                        // invmoveId are then set explicitly from the pulled row on top of the
                        // copy.
                        Posline line = new Posline();
                        EpbBeansUtility.tryToCopyContent(po, line, true);
                        line.setAccRecKey(((Posline) po).getAccRecKey());
                        line.setInvmoveId(((Posline) po).getInvmoveId());
                        temp.add(line);
                    }
                }
                result = EPBRemoteFunctionCall.pullEntities(
                            "SELECT * FROM POSPAY WHERE DOC_ID = ?",
                            new Object[] { docId },
                            Pospay.class
                        );
                if (!result.isEmpty()) {
                    temp.addAll(result);
                }
                
                // Skips the merge call entirely when none of the three queries returned rows.
                if (!temp.isEmpty()) {
                    EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(temp);
                }
            } else {
                LOG.debug("Only syn pos data while doc date is earlier than today");
            }
        } catch (Throwable t) {
            LOG.error("error reporting", t);
        }
    }

    /**
     * Sets the action's label from the shoppos bundle and its small icon from a classpath image.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_REPORT_ACTION"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/print16_2.png")));
    }

    /** Creates a new instance of ReportAction.
     * @param compoundView the compound view that the block belongs to
     * @param block the block
     */
    public ReportAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("shoppos", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(ReportAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_DOC_DATE = "docDate";
}
