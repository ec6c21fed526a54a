/*
 * Sets up a lookup of cat2Id and name restricted to one ORG_ID, whose value is read from the
 * application home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ACCCAT2 extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {

		super.mandatoryClause = "ORG_ID = ?";
		
		super.parameters.add(super.findValueIn("orgId", 
				ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));

		super.selectingFieldNames = new String[] {
			"cat2Id", "name"
		};
		
	}
	
	public ACCCAT2(Block block) {
		super(block);
	}
	
}
