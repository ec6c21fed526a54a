/*
 * Sets the filter for a take-plan lookup to rows of the current org with STATUS_FLG 'A'. One org
 * value is bound, and six fields are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKTAKEPLAN extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		
		super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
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

	public STKTAKEPLAN(Block block) {
		super(block);
	}
}
