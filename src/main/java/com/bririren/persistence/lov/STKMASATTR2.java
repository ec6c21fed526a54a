/*
 * Selects stkattr2 and name for rows whose STK_ID equals the stkId found through findValue.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKMASATTR2 extends LOVDatabaseBufferingThread {
	
	public STKMASATTR2(Block parent) {
		super(parent);
	}
	
	@Override
	void initialize() {
		super.mandatoryClause = "STK_ID = ?";
		super.parameters.add(super.findValue("stkId"));
		super.selectingFieldNames = new String[] {"stkattr2", "name"};
	}
}
