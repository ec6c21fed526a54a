/*
 * A Swing action that prints the selected invoice record and then reloads its print flag and QR
 * random value from INVTAX. update prints only when the INVN app settings EINVPORT and EINVPRNSET
 * are both non-blank for the current location and org, and the record has a recKey.
 * furtherCheckEnabled enables the action only for records whose taxId exists in EP_TAX for the
 * current org with tax index "35". The constructor runs postInit, which sets the record-control
 * bypass flag, the localized name, both descriptions and the icon.
 */
package com.solrolin.app.invn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Invtax;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.print.Printer;

import java.math.BigDecimal;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizePrintInvoiceAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(CustomizePrintInvoiceAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_PRINT_FLG = "printFlg";
    private static final String PROPERTY_QR_RANDOM = "qrRandom";
    private static final String PROPERTY_TAX_ID = "taxId";
    private final ResourceBundle bundle = ResourceBundle.getBundle("invn", BundleControl.getAppBundleControl());
    /**
     * Both settings are read again on every update call and are only checked for blankness here.
     */
    private String einvportSetting = null;
    private String einvprnsetSetting = null;

    public CustomizePrintInvoiceAction(View compoundView, Block block) {
        super(compoundView, block);
        // postInit runs after the superclass constructor, so the action's values are set on a
        // fully built object.
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {

            // checking
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome ah = super.getApplicationHome();
            if (ah == null) {
                return;
            }

            // Both settings are looked up under app code INVN with the current location and org,
            // so each print sees the current configuration.
            einvportSetting = com.bririren.persistence.utl.BusinessUtility.getAppSetting("INVN", ah.getLocId(), ah.getOrgId(), "EINVPORT");
            einvprnsetSetting = com.bririren.persistence.utl.BusinessUtility.getAppSetting("INVN", ah.getLocId(), ah.getOrgId(), "EINVPRNSET");
            // A value of only whitespace counts as unset, and either setting being unset skips
            // printing without any message.
            if (einvportSetting == null || einvportSetting.trim().length() == 0) {
                return;
            } else if (einvprnsetSetting == null || einvprnsetSetting.trim().length() == 0) {
                return;
            }

            // The cast requires recKey to be a BigDecimal; any other type throws, and the catch
            // below logs it.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            if (recKey == null) {
                return;
            }

            // print invoice
            Printer.print(ah, beanCopyToUpdate);

            // update flg
            List<Object> entityList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVTAX WHERE REC_KEY = ?", new Object[]{recKey}, Invtax.class);
            // By this point the invoice has already printed, so when the reread finds no row the
            // bean keeps its old flag values.
            if (entityList == null || entityList.isEmpty()) {
                return;
            }
            // The stored printFlg and qrRandom of the first matching INVTAX row are copied back
            // into the bean, so the view shows the database values after printing.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PRINT_FLG, ((Invtax) entityList.get(0)).getPrintFlg());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_QR_RANDOM, ((Invtax) entityList.get(0)).getQrRandom());

        } catch (Throwable t) {
            // Failures are only logged; the user sees no message.
            LOG.error("error printing", t);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {


            ApplicationHome ah = super.getApplicationHome();
            String taxId = (String) PropertyUtils.getProperty(bean, PROPERTY_TAX_ID);
            // The tax index is passed as the string "35", and only tax_id is selected because the
            // query only tests for existence.
            List<Object> entityList = LocalPersistence.getResultList(EpTax.class,
                    "SELECT tax_id FROM EP_TAX WHERE tax_id = ? AND org_id = ? AND tax_index = ?",
                    new Object[]{taxId, ah.getOrgId(), "35"});
            // The action is enabled when at least one matching EP_TAX row exists.
            return entityList != null && !entityList.isEmpty();
        } catch (Throwable t) {
            // Any failure here, such as a missing application home or a missing taxId property,
            // disables the action.
            LOG.error("error furtherCheckEnabled", t);
        }
        return false;
    }

    private void postInit() {
        super.byPassRecordControl = true;

        // set attributes
        String actionName = bundle.getString("ACTION_PRINT_INVOICE");
        Icon actionIcon = new ImageIcon(getClass().getResource("/com/solrolin/app/invn/resources/print16_2.png"));
        putValue(NAME, actionName);
        // The short and long descriptions both reuse the localized name from the bundle.
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
        putValue(SMALL_ICON, actionIcon);
    }
}
