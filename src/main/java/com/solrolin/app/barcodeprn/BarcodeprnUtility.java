/*
 * Resolves display names for stock-related ids by running single-row SQL lookups through
 * EpbApplicationUtility.getSingleEntityBeanResult, with each id bound as a query parameter. Every
 * method returns null straight away for a null or empty id. They also return null when a row is
 * not found, except getUomName, which then returns the unit id itself. The two category lookups
 * take two queries: first the STKMAS row for the stock id, then the category row named by its
 * CAT5_ID or CAT7_ID.
 */
package com.solrolin.app.barcodeprn;

import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;

public class BarcodeprnUtility {

    /**
     * For example, a stkId whose STKMAS row has an empty CAT5_ID returns null after one query,
     * without ever querying STKCAT5.
     */
    public static String getCat5Name(String stkId) {
        if (stkId == null || stkId.length() == 0) {
            return null;
        }
        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
        if (stkmas == null || stkmas.getCat5Id() == null || stkmas.getCat5Id().length() == 0) {
            return null;
        }
        Stkcat5 stkcat5 = (Stkcat5) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat5.class,
                "SELECT * FROM STKCAT5 WHERE CAT5_ID = ?", Arrays.asList(new Object[]{stkmas.getCat5Id()}));
        return (stkcat5 == null) ? null : stkcat5.getName();
    }

    /**
     * Follows the same two-step path as getCat5Name, but through CAT7_ID and STKCAT7; a null or
     * empty value at any step gives null.
     */
    public static String getCat7Name(String stkId) {
        if (stkId == null || stkId.length() == 0) {
            return null;
        }
        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
        if (stkmas == null || stkmas.getCat7Id() == null || stkmas.getCat7Id().length() == 0) {
            return null;
        }
        Stkcat7 stkcat7 = (Stkcat7) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat7.class,
                "SELECT * FROM STKCAT7 WHERE CAT7_ID = ?", Arrays.asList(new Object[]{stkmas.getCat7Id()}));
        return (stkcat7 == null) ? null : stkcat7.getName();
    }

    /**
     * Both the stock id and the attribute value must be non-empty, and the row is matched on the
     * pair, so an attribute value is looked up only within one stock item.
     */
    public static String getStkattr1Name(String stkId, String stkattr1) {
        if (stkId == null || stkId.length() == 0 || stkattr1 == null || stkattr1.length() == 0) {
            return null;
        }
        StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?", Arrays.asList(new Object[]{stkId, stkattr1}));
        return (stkmasAttr1 == null) ? null : stkmasAttr1.getName();
    }

    /**
     * Mirrors getStkattr1Name, but queries STKMAS_ATTR2 by stock id and STKATTR2.
     */
    public static String getStkattr2Name(String stkId, String stkattr2) {
        if (stkId == null || stkId.length() == 0 || stkattr2 == null || stkattr2.length() == 0) {
            return null;
        }
        StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?", Arrays.asList(new Object[]{stkId, stkattr2}));
        return (stkmasAttr2 == null) ? null : stkmasAttr2.getName();
    }

    /**
     * orgId is not checked before the query; the WHERE clause accepts rows whose ORG_ID is null,
     * empty or equal to orgId, so a unit with no organization matches for any orgId passed in.
     */
    public static String getUomName(String uomId, String orgId) {
        if (uomId == null || uomId.length() == 0) {
            return null;
        }
        Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
                "SELECT * FROM STKUOM WHERE UOM_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{uomId, orgId}));
        // an unknown unit falls back to its id
        return (stkuom == null) ? uomId : stkuom.getName();
    }
}
