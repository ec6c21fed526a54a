/*
 * Keeps only rows whose ORG_ID equals the orgId looked up in the application-home context, bound
 * to the single placeholder. It returns cat4Id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CUSTOMERCAT4 extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		// adding parameters is order sensitive.
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		super.selectingFieldNames = new String[]{"cat4Id", "name"};
	}

	public CUSTOMERCAT4(Block block) {
		super(block);
	}
}
