/*
 * Limits campaigns to status 'A' rows that are org-neutral, in the current org, or in its master
 * org, returning campaignId, name, fromDate and toDate.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CRMCAMPAIGN extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		// The parentheses make STATUS_FLG = 'A' apply to every org branch, not just the last OR
		// term.
		mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STATUS_FLG = 'A'";
		Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		parameters.add(orgId);
		parameters.add(orgId);
		selectingFieldNames = new String[]{"campaignId", "name", "fromDate", "toDate"};
	}
	
	public CRMCAMPAIGN(Block block) {
		super(block);
	}

}
