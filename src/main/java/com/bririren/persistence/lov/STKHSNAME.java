/*
 * Restricts rows to the HS_ID equal to the hsId value found through findValue, and selects hsName
 * and hsId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKHSNAME extends LOVDatabaseBufferingThread{
	public STKHSNAME(Block parent) {
		super(parent);
	}
	
	@Override
	void initialize() {
		super.mandatoryClause = "HS_ID = ?";
		super.parameters.add(super.findValue("hsId"));
		super.selectingFieldNames = new String[] {"hsName", "hsId"};
	}
}
