/*
 * Filters the lookup to rows whose ORG_ID equals the orgId read from the application-home context,
 * selecting code and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CASHFLOW extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		mandatoryClause = "ORG_ID = ?";
		parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		selectingFieldNames = new String[]{"code", "name"};
	}
	
	public CASHFLOW(Block block) {
		super(block);
	}
	
}
