/*
 * Swing action on a single selected record that prints an e-invoice and then copies the record's
 * stored print flag and QR random value back into the bean. The action is enabled only when the
 * bean's taxId matches an EP_TAX row for the current organisation with tax index "35". Printing
 * needs both DRNN app settings, EINVPORT and EINVPRNSET, to be non-blank for the current location
 * and organisation, plus a non-null recKey; otherwise update returns without printing. Errors in
 * either path are logged, and a failed check leaves the action disabled.
 */
package com.solrolin.app.drnn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Drntax;
import com.bririren.pst.entity.EpTax;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.print.Printer;

import java.math.BigDecimal;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizePrintInvoiceAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(CustomizePrintInvoiceAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_PRINT_FLG = "printFlg";
    private static final String PROPERTY_QR_RANDOM = "qrRandom";
    private static final String PROPERTY_TAX_ID = "taxId";
    /**
     * Initialised after the superclass constructor returns and before postInit runs, so postInit
     * can read labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("drnn", BundleControl.getAppBundleControl());

    /**
     * Creates a new instance of CustomizePrintInvoiceAction
     * @param compoundView 
     * @param reffedBlock
     */
    public CustomizePrintInvoiceAction(View compoundView, Block reffedBlock) {
        super(compoundView, reffedBlock);
        // Sets the label, descriptions and icon once the superclass has finished building the
        // action.
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome home = super.getApplicationHome();
            if (home == null) {
                return;
            }
            // Both settings are re-read on each update, so a changed setting applies to the next
            // print without rebuilding the action.
            einvportSetting = BusinessUtility.getAppSetting("DRNN", home.getLocId(), home.getOrgId(), "EINVPORT");
            einvprnsetSetting = BusinessUtility.getAppSetting("DRNN", home.getLocId(), home.getOrgId(), "EINVPRNSET");
            if (einvportSetting == null || einvportSetting.trim().length() == 0) {
                return;
            }
            if (einvprnsetSetting == null || einvprnsetSetting.trim().length() == 0) {
                return;
            }

            // A recKey that is not a BigDecimal raises a ClassCastException, which lands in the
            // catch below and is only logged.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);

            if (recKey == null) {
                return;
            }
            // The DRNTAX row is read only after print returns, so the values copied back are those
            // stored at that point.
            Printer.print(home, beanCopyToUpdate);
            List<Object> list = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM DRNTAX WHERE REC_KEY = ?", new Object[]{recKey}, Drntax.class);
            if (list == null || list.isEmpty()) {
                return;
            }
            // Only the first matching entity is used; printFlg and qrRandom are set together from
            // it.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PRINT_FLG, ((Drntax) list.get(0)).getPrintFlg());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_QR_RANDOM, ((Drntax) list.get(0)).getQrRandom());
        } catch (Throwable ex) {
            LOG.error("error printing", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            ApplicationHome home = super.getApplicationHome();
            String taxId = (String) PropertyUtils.getProperty(bean, PROPERTY_TAX_ID);
            // Matches taxId, the home's organisation id and the fixed index "35". A null home
            // causes a NullPointerException, which is caught and yields false.
            List list = LocalPersistence.getResultList(EpTax.class, "SELECT tax_id FROM EP_TAX WHERE tax_id = ? AND org_id = ? AND tax_index = ?", new Object[]{taxId, home.getOrgId(), "35"});
            // Any matching row enables the action; a null or empty result disables it.
            return list != null && !list.isEmpty();
        } catch (Throwable ex) {
            LOG.error("error furtherCheckEnabled", ex);
        }
        return false;
    }
    private String einvportSetting = null;
    private String einvprnsetSetting = null;

    private void postInit() {
        // Set before the labels so it is in place when the framework consults it.
        super.byPassRecordControl = true;
        String name = bundle.getString("ACTION_PRINT_INVOICE");
        Icon smallIcon = new ImageIcon(getClass().getResource("/com/solrolin/app/drnn/resources/print16_2.png"));
        putValue(Action.NAME, name);
        // The short and long descriptions reuse the name already stored under Action.NAME, so
        // postInit must put the name first.
        putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
        putValue(Action.SMALL_ICON, smallIcon);
    }
}
