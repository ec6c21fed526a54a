/*
 * Builds a cross-organisation purchase item lookup that returns a supplier id. It combines a
 * user-location org filter for non-admins, a status filter that depends on the app code, and the
 * "PLUMASPURSUPP" category clause. `mandatoryClause` and `parameters` are built in step, so each
 * bind follows the `?` it fills.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class PLUMASPURSUPPCROSSORG extends LOVDatabaseBufferingThread {
    void initialize() {
    	ApplicationHome applicationHome = super.findApplicationHome();
    	String appCode = applicationHome.getAppCode();
    	final String userId = applicationHome.getUserId();
    	final String statusClause = BusinessUtility.getPurItemStatus(applicationHome);      
    	// Non-admins are limited to items with no org or an org from their linked locations, and
    	// their user id fills the one `?`.
    	if (!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) "
                    + (BusinessUtility.isByPassPurStockStatusControl(appCode)? (statusClause != null && !"".equals(statusClause) ? " AND STATUS_FLG != 'I' " : "") : (statusClause != null && !"".equals(statusClause) ? (" AND STATUS_FLG IN (" + statusClause + ") ") : ""));
            super.parameters.add(userId);
        } else {
            // The admin branch uses the same status choice as the non-admin branch but has no
            // leading " AND ". If the status list is empty, the clause is "".
            super.mandatoryClause = ((BusinessUtility.isByPassPurStockStatusControl(appCode)? (statusClause != null && !"".equals(statusClause) ? "STATUS_FLG != 'I' " : "") : (statusClause != null && !"".equals(statusClause) ? ("STATUS_FLG IN (" + statusClause + ") ") : "")));
        }
    	List<Object> feedBackParameters = new ArrayList<>();
		String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASPURSUPP", feedBackParameters);
		if (uac != null && !uac.isEmpty()) {
			// The clause may be empty after the admin branch. In that case the category clause is
			// used alone instead of being appended with " AND ".
			super.mandatoryClause = super.mandatoryClause != null && super.mandatoryClause.length() != 0 ? (super.mandatoryClause + " AND " + uac) : uac;
			super.parameters.addAll(feedBackParameters);
	    }
		feedBackParameters.clear();
        super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "suppId", "uomId"};
    }

    public PLUMASPURSUPPCROSSORG(Block block) { super(block); }
}
