/*
 * Filters to rows whose ORG_ID equals the orgId found through findValue rather than the
 * application-home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CONSTRUCTORORG extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		mandatoryClause = "ORG_ID = ?";
		parameters.add(findValue("orgId"));
		selectingFieldNames = new String[]{"constructorId", "name"};
	}
	
	public CONSTRUCTORORG(Block block) {
		super(block);
	}

}
