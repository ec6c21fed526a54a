/*
 * Sets the filter for a take-plan lookup to every row of the current org, whatever its status. The
 * org is the single bound value, and six fields are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKTAKEPLANALL extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		super.selectingFieldNames = new String[] {
			"takeId",
		    "name",
		    "remark",
		    "takeType",
		    "lockDate",
		    "lockUserId"
		};
	}

	public STKTAKEPLANALL(Block block) {
		super(block);
	}
}
