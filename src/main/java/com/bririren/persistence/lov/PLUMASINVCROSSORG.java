/*
 * Builds an inventory item lookup that can span organisations. `initialize` writes the inherited
 * `mandatoryClause` step by step and adds one bind value to `parameters` for each `?` it adds, in
 * the same order. Non-admins see items with no org or with an org reached through their own
 * location links. Admins get no org filter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class PLUMASINVCROSSORG extends LOVDatabaseBufferingThread {
    void initialize() {
    	final ApplicationHome applicationHome = super.findApplicationHome();
    	final String userId = applicationHome.getUserId();
    	final String statusClause = BusinessUtility.getInvItemStatus(applicationHome);      
    	// For a non-admin, the user id fills the one `?` in the location subquery. A null or empty
    	// status clause adds no status condition.
    	if (!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) "
                    + (statusClause != null && !"".equals(statusClause) ? (" AND STATUS_FLG IN (" + statusClause + ") ") : "");
            super.parameters.add(userId);
        } else {
            // In this branch the clause can end up empty, for example for an admin with no status
            // configured.
            super.mandatoryClause = ((statusClause != null && !"".equals(statusClause) ? ("STATUS_FLG IN (" + statusClause + ") ") : ""));
        }
    	List<Object> feedBackParameters = new ArrayList<>();
		String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASALL", feedBackParameters);
		if (uac != null && !uac.isEmpty()) {
			// The length check stops a leading " AND ": an empty clause joined with a category
			// clause "X" gives just "X".
			super.mandatoryClause = super.mandatoryClause != null && super.mandatoryClause.length() != 0 ? (super.mandatoryClause + " AND " + uac) : uac;
			super.parameters.addAll(feedBackParameters);
	    }
		feedBackParameters.clear();
        super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "uomId"};
    }

    public PLUMASINVCROSSORG(Block block) { super(block); }
}
