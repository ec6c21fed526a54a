/*
 * Filters leads to the orgId from the application-home context, returning docId, subject,
 * description and companyName.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CRMLEAD extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		mandatoryClause = "ORG_ID = ?";
		parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		selectingFieldNames = new String[]{"docId", "subject", "description", "companyName"};
		// The inherited local flag is switched off here, while most sibling lookups leave it as
		// the base class sets it.
		local = false;
	}
	
	public CRMLEAD(Block block) {
		super(block);
	}

}
