/*
 * Decides which fields the user may edit for order lines, kit lines, tax rows and the order
 * header, overriding the default security hook. The application home and the `STKNAME` setting are
 * fetched lazily on first use and cached in fields. `cleanup` clears both caches, so the next
 * check fetches them again. When no application home can be found, every field is editable.
 */
package com.solrolin.app.ecordern;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ecorderline;
import com.bririren.pst.entity.EcorderlineKit;
import com.bririren.pst.entity.Ecordermas;
import com.bririren.pst.entity.Ecordertax;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.math.BigInteger;

/**
 * Application security hook, use to modify default behavior
 */
public class EcordernSecurityControl extends DefaultSecurityControl {

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        applicationHome = (applicationHome == null) ? super.searchForApplicationHome(block) : applicationHome;
        if (applicationHome == null) {
            return true;
        }
        // For lines, only "name" and "model" are restricted; the outcome depends on line type,
        // stock id and the `STKNAME` setting.
        if (Ecorderline.class.equals(block.getTemplateClass()) || EcorderlineKit.class.equals(block.getTemplateClass())) {
            if ("name".equals(fieldName) || "model".equals(fieldName)) {
                // Any row that is neither line class yields a null line type, and likewise a null
                // stock id below.
                Character lineType = (rowObject instanceof Ecorderline) ? ((Ecorderline) rowObject).getLineType() : (rowObject instanceof EcorderlineKit) ? ((EcorderlineKit) rowObject).getLineType() : null;
                stknameSetting = (stknameSetting == null) ? BusinessUtility.getAppSetting(applicationHome, "STKNAME") : stknameSetting;
                String stkId = (rowObject instanceof Ecorderline) ? ((Ecorderline) rowObject).getStkId() : (rowObject instanceof EcorderlineKit) ? ((EcorderlineKit) rowObject).getStkId() : null;
                // Non-stock lines (null type included) are always editable when the setting is
                // "S".
                if (!Character.valueOf('S').equals(lineType) && "S".equals(stknameSetting)) {
                    return true;
                }
                // Traces: setting "Y" with stock id A1 gives true; setting "N" with A1 gives
                // false; setting "N" with no stock id falls through to true. A stock line under
                // setting "S" or null returns false.
                if ((stkId != null && stkId.length() != 0) || !"N".equals(stknameSetting)) {
                    return "Y".equals(stknameSetting);
                }
                return true;
            }
        } else if (Ecordertax.class.equals(block.getTemplateClass())) {
            // The cast assumes every row in this block is an `Ecordertax`.
            BigInteger oinvRecKey = ((Ecordertax) rowObject).getOinvRecKey();
            if ("taxInvNo".equals(fieldName)) {
                // The tax invoice number is editable only while no linked invoice key is set.
                if (oinvRecKey == null) {
                    return true;
                }
                return false;
            } else {
                return true;
            }
        } else {
            if (Ecordermas.class.equals(block.getTemplateClass())) {
                // The document date is locked once a document id exists, and only when the
                // `DOCDATE` setting is "Y".
                if ("docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                    String docId = ((Ecordermas) rowObject).getDocId();
                    if (docId != null && !"".equals(docId)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    @Override
    public void cleanup() {
        // Resetting both caches forces the next permission check to look up the home and setting
        // afresh.
        super.cleanup();
        applicationHome = null;
        stknameSetting = null;

    }

    /**
     * Cached from the first block searched; it is reused for later blocks until `cleanup` runs.
     */
    private ApplicationHome applicationHome = null;
    /**
     * Cached `STKNAME` value; a null result is fetched again on the next call.
     */
    private String stknameSetting = null;
}
