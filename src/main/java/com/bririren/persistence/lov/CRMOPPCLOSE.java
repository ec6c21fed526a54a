/*
 * Limits opportunity-close rows to null or empty ORG_ID, the current org, or its master org from
 * EP_ORG, returning oppcloseId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CRMOPPCLOSE extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
		// The orgId is added once per placeholder, so twice.
		Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		parameters.add(orgId);
		parameters.add(orgId);
		selectingFieldNames = new String[]{"oppcloseId", "name"};
	}
	
	public CRMOPPCLOSE(Block block) {
		super(block);
	}

}
