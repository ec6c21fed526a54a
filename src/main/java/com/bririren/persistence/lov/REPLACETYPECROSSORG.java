/*
 * Sets up a cross-org lookup of replacetypeId, name, remark, sortNum and orgId. Admins get no
 * filter. Other users see rows with no ORG_ID, or rows of orgs at locations linked to them.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class REPLACETYPECROSSORG extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String userId = applicationHome.getUserId();
		if (!BusinessUtility.isAdmin(userId)) {
			super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
			super.parameters.add(applicationHome.getUserId()); 
		} else {
			super.mandatoryClause = "";
		}
		// orgId is included here because rows from several orgs can appear together.
		super.selectingFieldNames = new String[] {"replacetypeId", "name", "remark", "sortNum", "orgId"};		
	}
	
	public REPLACETYPECROSSORG(Block block) {
		super(block);
	}
}
