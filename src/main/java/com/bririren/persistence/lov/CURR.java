/*
 * Builds a lookup that keeps only rows whose ORG_ID equals the orgId found in the application-home
 * context. It binds that orgId to the single placeholder and returns currId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CURR extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		super.selectingFieldNames = new String[]{"currId", "name"};
	}

	public CURR(Block block) {
		super(block);
	}
}
