/*
 * Decides field editability for RNCN screens by extending the default security control. For
 * Rncline and RnclineKit rows, name/model editing follows the STKNAME setting, and cost prices
 * follow the COSTTYPE setting plus user privileges. On Rncmas, docDate is locked once a document
 * ID exists when the DOCDATE setting is Y. The application home and settings are cached across
 * calls until cleanup clears them.
 */
package com.solrolin.app.rncn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rncline;
import com.bririren.pst.entity.RnclineKit;
import com.bririren.pst.entity.Rncmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class RncnSecurityControl extends DefaultSecurityControl {

    private static final String PROPERTY_COST_PRICE = "costPrice";
    private static final String PROPERTY_TRN_COST_PRICE = "trnCostPrice";

    /**
     * Cached lazily on first use and cleared by cleanup, so setting changes take effect only after
     * a cleanup.
     */
    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
    private String costtypeSetting = null;

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // If no application home can be found, the method allows every field rather than enforcing
        // any rule.
        this.applicationHome = (this.applicationHome == null) ? super.searchForApplicationHome(block) : this.applicationHome;

        if (this.applicationHome == null) {
            return true;
        } else if (Rncline.class.equals(block.getTemplateClass()) || RnclineKit.class.equals(block.getTemplateClass())) {
            this.costtypeSetting = (this.costtypeSetting == null) ? BusinessUtility.getAppSetting(applicationHome, "COSTTYPE") : this.costtypeSetting;
            // All three privileges are checked on each call for line blocks, even when the field
            // being asked about needs none of them.
            boolean editCostPri = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "RNC", "EDITCOST");
            boolean costPricePri = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "RNC", "COSTPRICE");
            boolean trnCostPricePri = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "RNC", "TRNCOSTPRICE");
            if ("name".equals(fieldName) || "model".equals(fieldName)) {
                // Rows of neither line type give a null lineType and stkId, which the STKNAME
                // rules below treat as non-stock and blank.
                Character lineType = (rowObject instanceof Rncline) ? ((Rncline) rowObject).getLineType() : ((rowObject instanceof RnclineKit) ? ((RnclineKit) rowObject).getLineType() : null);
                this.stknameSetting = (this.stknameSetting == null) ? BusinessUtility.getAppSetting(applicationHome, "STKNAME") : this.stknameSetting;
                String stkId = (rowObject instanceof Rncline) ? ((Rncline) rowObject).getStkId() : ((rowObject instanceof RnclineKit) ? ((RnclineKit) rowObject).getStkId() : null);
                // With STKNAME S, only non-stock lines are editable: lineType 'S' falls through to
                // the final check, which returns false, while any other type returns true.
                if (!(new Character('S').equals(lineType)) && "S".equals(this.stknameSetting)) {
                    return true;
                } else if ((stkId == null || stkId.length() == 0) && "N".equals(this.stknameSetting)) {
                    return true;
                } else {
                    return "Y".equals(this.stknameSetting);
                }
            } else if (PROPERTY_COST_PRICE.equals(fieldName)) {
                // COSTTYPE A locks the field, B needs both EDITCOST and COSTPRICE, and any other
                // value, including none, locks it.
                if ("A".equals(this.costtypeSetting)) {
                    return false;
                } else if ("B".equals(this.costtypeSetting)) {
                    if (editCostPri && costPricePri) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else if (PROPERTY_TRN_COST_PRICE.equals(fieldName)) {
                // Same rule as costPrice, but B needs TRNCOSTPRICE instead of COSTPRICE.
                if ("A".equals(this.costtypeSetting)) {
                    return false;
                } else if ("B".equals(this.costtypeSetting)) {
                    if (editCostPri && trnCostPricePri) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } else if (Rncmas.class.equals(block.getTemplateClass()) && "docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
            String docId = ((Rncmas) rowObject).getDocId();
            // The date stays editable only until a document ID is assigned, either null or an
            // empty string.
            if (docId == null || "".equals(docId)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing the caches makes the next isUpdateFieldAllowed call look up the home and both
        // settings again.
        this.applicationHome = null;
        this.stknameSetting = null;
        this.costtypeSetting = null;
    }
}
