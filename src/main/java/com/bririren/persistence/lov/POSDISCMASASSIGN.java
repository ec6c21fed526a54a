/*
 * Lists discount rows of the current org and also returns each row's `recKey` for assignment
 * screens.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSDISCMASASSIGN extends LOVDatabaseBufferingThread {

	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
	   super.selectingFieldNames = new String[]{"recKey", "discId", "discName", "orgId"};
	}

	public POSDISCMASASSIGN(final Block block) { super(block); }
}
