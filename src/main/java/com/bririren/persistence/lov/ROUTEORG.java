/*
 * Sets up a lookup of routeId and description for rows whose ORG_ID equals the orgId found by
 * findValue.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ROUTEORG extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(super.findValue("orgId"));
		super.selectingFieldNames = new String[] {"routeId", "description"};
	}
	
	public ROUTEORG(Block block) {
		super(block);
	}
}
