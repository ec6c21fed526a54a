/*
 * Lists groups of the current organisation by `mcgrpId` and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSMCGRP extends LOVDatabaseBufferingThread {

	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
	   super.selectingFieldNames = new String[]{"mcgrpId", "name"};
	}

	public POSMCGRP(final Block block) { super(block); }
}
