/*
 * Limits the lookup to rows whose ORG_ID equals the orgId taken from the application home context
 * through findValueIn, and selects stkglId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKGL extends LOVDatabaseBufferingThread {
	
	public STKGL(Block parent) {
		super(parent);
	}
	
	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, Boolean.FALSE));
		super.selectingFieldNames = new String[] {"stkglId", "name"};
	}
}
