package com.solrolin.app.taxdtl;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ReadBlockDataAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.PosReturnMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("deprecation")
public class TaxdtlExport3Action extends ReadBlockDataAction {
    private static final Log LOG = LogFactory.getLog(TaxdtlExport3Action.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl()); //NOI18N
    private EpOrg epOrg;
    private static final String INVN = "INVN";
    private static final String DNN = "DNN";
    private static final String CRNN = "CRNN";
    private static final String RNCN = "RNCN";
    private static final String DRNN = "DRNN";
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    private static final Character YES = new Character('Y');
    private static final Character TAX = new Character('1');
    private static final Character ZERO_TAX = new Character('2');
    private static final Character TAX_EXEMPTION = new Character('3');
    private String homeCurrId;
    private String dnBypassinv = "N";
    private String rncBypassinv = "N";
    private Map<String, Character> taxIdToTaxCatMapping = new HashMap<>();

    public TaxdtlExport3Action(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                LOG.error("error closing IO", e);
            }
        }
    }

    private String getReturnName(String returnId) {
        return getReturnName(false, returnId);
    }

    private String getReturnName(boolean noIdDefaultFirst, String returnId) {
        if (returnId == null || returnId.length() == 0) {
            if (noIdDefaultFirst) {
                // With no return id and the default-first option set, the name of the
                // earliest-created return master is used; an empty table gives "".
                List<Object> returns = LocalPersistence.getResultList(PosReturnMas.class, "SELECT * FROM POS_RETURN_MAS ORDER BY CREATE_DATE ASC", Collections.EMPTY_LIST.toArray());
                return returns == null || returns.isEmpty() ? "" : ((PosReturnMas) returns.get(0)).getName();
            } else {
                return "";
            }
        } else {
            PosReturnMas pRturn = (PosReturnMas) EpbApplicationUtility.getSingleEntityBeanResult(PosReturnMas.class, "SELECT * FROM POS_RETURN_MAS WHERE RETURN_ID = ?", Arrays.asList(returnId));
            return pRturn == null ? "" : pRturn.getName();
        }
    }

    // caches the category per tax id; unknown categories count as zero tax
    private Character getTaxCat(String orgId, String taxId) {
        // A null or empty tax id returns null before the cache is touched, so no category is
        // stored for it.
        if (taxId == null || taxId.length() == 0) {
            return null;
        } else {
            // Once cached, a tax id is never queried again, even if its category changes in the
            // database.
            if (taxIdToTaxCatMapping.containsKey(taxId)) {
                return taxIdToTaxCatMapping.get(taxId);
            } else {
                // The lookup is scoped to both tax id and org id, but the cache key is the tax id
                // alone, so the first org queried for a tax id decides its category for the life
                // of this action.
                EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", Arrays.asList(taxId, orgId));
                Character taxCat = epTax.getTaxCat();
                // Any category other than '1', '2' or '3', including null, is stored as zero tax
                // ('2'), so callers only ever see one of those three values or null for a blank
                // tax id.
                if (!TAX.equals(taxCat) && !ZERO_TAX.equals(taxCat) && !TAX_EXEMPTION.equals(taxCat)) {
                    taxCat = ZERO_TAX;
                }
                taxIdToTaxCatMapping.put(taxId, taxCat);
                return taxCat;
            }
        }
    }

    private String getEmailAddress(Long bill_addr_key, String cust_id) {
        // A billing address key takes priority: its address email is returned, and the customer
        // record is not checked even when the address row is missing.
        if (bill_addr_key != null) {
            List<Object> custEmails = LocalPersistence.getResultList(com.bririren.pst.entity.CustomerAddr.class, "SELECT * FROM CUSTOMER_ADDR WHERE REC_KEY = ?", new Object[]{bill_addr_key});
            if (custEmails != null && !custEmails.isEmpty()) {
                com.bririren.pst.entity.CustomerAddr custEmail = (com.bririren.pst.entity.CustomerAddr) custEmails.get(0);
                return custEmail.getEmailAddr();
            }
        } else {
            // Without an address key the customer is looked up in the current shared org; if
            // nothing matches, "" is returned.
            List<Object> Customers = LocalPersistence.getResultList(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", new Object[]{cust_id, EpbSharedObjects.getOrgId()});
            if (Customers != null && !Customers.isEmpty()) {
                Customer Customer = (Customer) Customers.get(0);
                return Customer.getEmailAddr();
            }
        }
        return "";
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_EXPORT_B2B_C"));
        String LOC_ID = super.getApplicationHome().getLocId();
        String ORG_ID = super.getApplicationHome().getOrgId();
        // These settings replace the "N" defaults, so the fields hold whatever the app setting
        // returns for this location and org.
        this.dnBypassinv = BusinessUtility.getAppSetting("DNN", LOC_ID, ORG_ID, "BYPASSINV");
        this.rncBypassinv = BusinessUtility.getAppSetting("RNCN", LOC_ID, ORG_ID, "BYPASSCRN");
    }

}
