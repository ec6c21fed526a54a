/*
 * Sets up a lookup of accId, accName and glaccgroupId restricted to ACCINDEX 'D' and to one
 * ORG_ID, read from the application home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ACCMAS extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {

		super.mandatoryClause = "ORG_ID = ? AND ACCINDEX = 'D'";
		super.parameters.add(super.findValueIn("orgId", 
				ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));

		super.selectingFieldNames = new String[] {
			"accId", "accName", "glaccgroupId"
		};
		
	}

	public ACCMAS(Block block) {
		super(block);
	}

}
