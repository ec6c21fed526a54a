/*
 * Lists accounts whose ORG_ID equals the orgId found by findValue, showing accId, accName and
 * glaccgroupId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCMASALLORG extends LOVDatabaseBufferingThread {
	public ACCMASALLORG(Block block) {
		super(block);
	}

	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(super.findValue("orgId"));
		super.selectingFieldNames = new String[] { "accId", "accName", "glaccgroupId"};
	}
}
