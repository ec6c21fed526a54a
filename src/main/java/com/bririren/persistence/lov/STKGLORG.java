/*
 * Limits rows to the ORG_ID equal to the orgId found through findValue, not the application home
 * context, and selects stkglId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKGLORG extends LOVDatabaseBufferingThread {
	
	public STKGLORG(Block parent) {
		super(parent);
	}
	
	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(super.findValue("orgId"));
		super.selectingFieldNames = new String[] {"stkglId", "name"};
	}
}
