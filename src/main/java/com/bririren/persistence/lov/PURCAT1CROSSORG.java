/*
 * Sets up a cross-org lookup of purcat1Id and name whose filter depends on whether the current
 * user is an admin.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class PURCAT1CROSSORG extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String userId = applicationHome.getUserId();
		if (!BusinessUtility.isAdmin(userId)) {
			// Non-admins see rows with no ORG_ID, or rows of any org that owns a location linked
			// to them in EP_USER_LOC.
			super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
			super.parameters.add(userId); 
		} else {
			// Admins get an empty clause and no parameter, so no org filter applies.
			super.mandatoryClause = "";
		}
		super.selectingFieldNames = new String[] {"purcat1Id", "name"};
	}
	
	public PURCAT1CROSSORG(Block block) {
		super(block);
	}
}
