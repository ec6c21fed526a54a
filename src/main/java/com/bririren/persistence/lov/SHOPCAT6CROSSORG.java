/*
 * Supplies distinct cat6Id and name rows. Non-admin users see only rows with no ORG_ID, or with an
 * ORG_ID reached through the EP_USER_LOC locations of that user, while admins get no filter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SHOPCAT6CROSSORG extends LOVDatabaseBufferingThread{
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String userId = applicationHome.getUserId();
		if(!BusinessUtility.isAdmin(userId)){
			mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR " +
				"ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE " +
				"EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
			// Binds the subquery's single placeholder to the user id; the admin branch adds no
			// parameter because its empty clause has none.
			parameters.add(applicationHome.getUserId());
		}else{
			mandatoryClause = "";
		}
		selectingFieldNames = new String[]{"cat6Id", "name"};
	}

	boolean isDistinctQuery() {
		return true;
	}

	public SHOPCAT6CROSSORG(Block block) {
		super(block);
	}
}
