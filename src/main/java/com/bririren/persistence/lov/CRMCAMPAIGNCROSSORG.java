/*
 * Builds a campaign lookup that spans organisations and adds orgId to the selected fields so the
 * row's org can be read.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class CRMCAMPAIGNCROSSORG extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		ApplicationHome applicationHome = findApplicationHome();
		String userId = applicationHome.getUserId();
		// Admins get an empty clause and no bind values; other users see campaigns with a null or
		// empty ORG_ID, or whose org owns a location linked to the user in EP_USER_LOC.
		if (!BusinessUtility.isAdmin(userId)) {
			mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
			// Only one placeholder exists in this branch, so the user id is bound once.
			parameters.add(applicationHome.getUserId());
		} else
			mandatoryClause = "";
		selectingFieldNames = new String[]{"campaignId", "name", "fromDate", "toDate", "orgId"};
	}
	
	public CRMCAMPAIGNCROSSORG(Block block) {
		super(block);
	}

}
