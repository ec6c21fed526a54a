/*
 * Selects stkattr1 and name for rows whose STK_ID equals the stkId found through findValue.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKMASATTR1 extends LOVDatabaseBufferingThread {
	
	public STKMASATTR1(Block parent) {
		super(parent);
	}
	
	@Override
	void initialize() {
		super.mandatoryClause = "STK_ID = ?";
		super.parameters.add(super.findValue("stkId"));
		super.selectingFieldNames = new String[] {"stkattr1", "name"};
	}
}
