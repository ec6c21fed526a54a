/*
 * Filters to rows whose ORG_ID equals the orgId from the application-home context, selecting
 * crewId and description.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CREWMAS extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		mandatoryClause = "ORG_ID = ?";
		parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		selectingFieldNames = new String[]{"crewId", "description"};
	}
	
	public CREWMAS(Block block) {
		super(block);
	}

}
