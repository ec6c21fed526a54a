package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CUSTOMER3PL extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		// mandatoryClause used to change case by case.
		super.mandatoryClause = "WHOWNER_ID = ?";
		// adding parameters is order sensitive.
		super.parameters.add(super.findValue("whownerId"));
		super.selectingFieldNames = new String[]{"cust3plId", "name"};
	}

	public CUSTOMER3PL(Block block) {
		super(block);
	}
}
