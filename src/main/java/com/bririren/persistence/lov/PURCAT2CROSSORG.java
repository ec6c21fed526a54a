/*
 * Sets up a cross-org lookup of purcat2Id and name. Admins get no filter. Other users see rows
 * with no ORG_ID, or rows of orgs that own locations linked to them.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class PURCAT2CROSSORG extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String userId = applicationHome.getUserId();
		if (!BusinessUtility.isAdmin(userId)) {
			// The single placeholder is the user id, matched against EP_USER_LOC.USER_ID.
			super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
			super.parameters.add(applicationHome.getUserId()); 
		} else {
			super.mandatoryClause = "";
		}
		super.selectingFieldNames = new String[] {"purcat2Id", "name"};
	}
	
	public PURCAT2CROSSORG(Block block) {
		super(block);
	}
}
