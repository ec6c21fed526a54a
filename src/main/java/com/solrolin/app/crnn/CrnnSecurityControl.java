/*
 * Decides whether a field may be edited for Crnline, CrnlineKit and Crnmas rows, and allows every
 * other field and block. Name and model edits depend on the STKNAME application setting together
 * with the line type and stock id. Cost prices need a user privilege, and docDate can be locked
 * once the header has a document id. The application home and the STKNAME value are looked up
 * lazily and cached in fields until cleanup clears them.
 */
package com.solrolin.app.crnn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Crnline;
import com.bririren.pst.entity.CrnlineKit;
import com.bririren.pst.entity.Crnmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class CrnnSecurityControl extends DefaultSecurityControl {

    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
    private static final String PROPERTY_COST_PRICE = "costPrice";
    private static final String PROPERTY_TRN_COST_PRICE = "trnCostPrice";

    public CrnnSecurityControl() {
    }

    /**
     * If no application home can be found, every field is allowed. The lookup is retried on each
     * call until one is found.
     */
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        /*
         * try search for applicationHome if previously it was not found 
         */
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block) : applicationHome;
        
        if (applicationHome == null) {
            return true;
        }
         if (Crnline.class.equals(block.getTemplateClass()) || CrnlineKit.class.equals(block.getTemplateClass())) {
            if ("name".equals(fieldName) || "model".equals(fieldName)) {
                Character lineType = null;                
                if (rowObject instanceof Crnline) {
                    lineType = ((Crnline) rowObject).getLineType();
                } else if (rowObject instanceof CrnlineKit) {
                    lineType = ((CrnlineKit) rowObject).getLineType();
                }

                // Cached after the first non-null read. A missing setting stays null and is read
                // again on the next call.
                stknameSetting = stknameSetting == null ? BusinessUtility.getAppSetting(applicationHome, "STKNAME") : stknameSetting;
                String stkId = null;
                if (rowObject instanceof Crnline) {
                    stkId = ((Crnline) rowObject).getStkId();
                } else if (rowObject instanceof CrnlineKit) {
                    stkId = ((CrnlineKit) rowObject).getStkId();
                }
                
                // With setting S, a line whose type is not 'S' falls through to the final return
                // true. Otherwise an empty stkId is editable under N or Y, and a filled stkId only
                // under Y. Example: setting S, type 'S' and stkId present gives false.
                if (!new Character('S').equals(lineType) && "S".equals(stknameSetting)) {
                    // allowed edit                
                } else if (stkId == null || stkId.length() == 0) {
                    return "N".equals(stknameSetting) ? true : "Y".equals(stknameSetting);
                } else {
                    return "Y".equals(stknameSetting);
                }
            } else if (PROPERTY_COST_PRICE.equals(fieldName)) {
                // Both price fields check the user, location and app code of the cached home,
                // using COSTPRICE or TRNCOSTPRICE as the privilege code.
                if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "COSTPRICE")) {
                    return true;
                } else {
                    return false;
                }
            } else if (PROPERTY_TRN_COST_PRICE.equals(fieldName)) {
                if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "TRNCOSTPRICE")) {
                    return true;
                } else {
                    return false;
                }
            }
        } else if (Crnmas.class.equals(block.getTemplateClass())) {
            // When the DOCDATE setting is Y, docDate stays editable only until the header has a
            // non-empty docId.
            if ("docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                String docId = ((Crnmas) rowObject).getDocId();
                if (docId == null || "".equals(docId)) {                    
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    
    /**
     * Drops both caches, so the next check looks up the home and the setting again.
     */
    public void cleanup() {
        super.cleanup();
        applicationHome = null;
        stknameSetting = null;
    }
}
