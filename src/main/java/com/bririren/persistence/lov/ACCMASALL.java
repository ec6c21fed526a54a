/*
 * Lists account rows for one organization, filtering on ORG_ID with the orgId found by findValue
 * and returning accId, accName and glaccgroupId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCMASALL extends LOVDatabaseBufferingThread {
	public ACCMASALL(Block block) {
		super(block);
	}

	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(super.findValue("orgId"));
		super.selectingFieldNames = new String[] { "accId", "accName", "glaccgroupId"};
	}
}
