/*
 * Lists only active codes, those with `STATUS_FLG` 'A', that belong to the current organisation.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSMCCODE extends LOVDatabaseBufferingThread {

	void initialize() {
		super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
	   super.selectingFieldNames = new String[]{"mcId", "mcName"};
	}

	public POSMCCODE(final Block block) { super(block); }
}
