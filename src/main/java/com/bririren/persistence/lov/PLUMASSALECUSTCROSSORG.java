/*
 * Sets this lookup's fixed filter before it queries items: mandatoryClause holds the WHERE
 * fragment and parameters holds its bind values in placeholder order. Non-admins are limited to
 * items with no organization or with one of their locations' organizations. Every user gets the
 * sales status list, and a category clause from UserAccessControl is joined last with AND.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class PLUMASSALECUSTCROSSORG extends LOVDatabaseBufferingThread {
    void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		final String userId = applicationHome.getUserId();
    	// getSaleItemStatus returns a quoted list such as 'A','P', or null when all six sales
    	// status settings are "N". A null or "" value leaves out the status filter entirely.
    	final String statusClause = BusinessUtility.getSaleItemStatus(applicationHome); 
    	if (!BusinessUtility.isAdmin(userId)) {
            // Non-admins see items with no org or an org of their assigned locations; userId binds
            // the one placeholder.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) "
                    + (statusClause != null && !"".equals(statusClause) ? (" AND STATUS_FLG IN (" + statusClause + ") ") : "");
            super.parameters.add(userId);
        } else {
            // Admins get only the status filter, possibly empty.
            super.mandatoryClause = (statusClause != null && !"".equals(statusClause) ? ("STATUS_FLG IN (" + statusClause + ") ") : "");
        }
    	// Values that getCatClause leaves in this list are appended after userId, in the same
    	// order as its clause follows the organization clause.
    	List<Object> feedBackParameters = new ArrayList<>();
		String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASSALECUST", feedBackParameters);
		if (uac != null && !uac.isEmpty()) {
			// Avoids a leading AND when the admin clause is empty.
			super.mandatoryClause = super.mandatoryClause != null && super.mandatoryClause.length() != 0 ? (super.mandatoryClause + " AND " + uac) : uac;
			super.parameters.addAll(feedBackParameters);
	    }
		feedBackParameters.clear();
        super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "custId", "uomId"};
    }

    public PLUMASSALECUSTCROSSORG(Block block) { super(block); }
}
