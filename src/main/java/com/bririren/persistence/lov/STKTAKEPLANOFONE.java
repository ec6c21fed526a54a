/*
 * Sets the filter for a take-plan lookup to rows of the current org whose REF_TAKE_ID is null or
 * empty. Plans that point to another take are left out, and six fields are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKTAKEPLANOFONE extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		
		super.mandatoryClause = "ORG_ID = ? AND (REF_TAKE_ID IS NULL OR REF_TAKE_ID = '')";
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

	public STKTAKEPLANOFONE(Block block) {
		super(block);
	}

}
