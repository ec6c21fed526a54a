/*
 * Sets up a lookup of procureId and name over rows whose ORG_ID equals the orgId read from the
 * application home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class PROSTOREMAS extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		super.selectingFieldNames = new String[] {"procureId", "name"};
	}
	
	public PROSTOREMAS(Block block) {
		super(block);
	}
}
