/*
 * Sets up a lookup of csId, name and accType filtered by ORG_ID and ACC_TYPE. The type comes from
 * the LAccType value (null when absent, otherwise its toString), and the parameters are added in
 * placeholder order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCCASHFLOWMASL extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		
		String accType = super.findValue("LAccType") == null ? null : super.findValue("LAccType").toString();

		super.mandatoryClause = "ORG_ID = ? AND ACC_TYPE = ?";
		super.parameters.add(super.findValue("orgId"));
		super.parameters.add(accType);

		super.selectingFieldNames = new String[] {
			"csId", "name", "accType",
		};
		
	}

	public ACCCASHFLOWMASL(Block block) {
		super(block);
	}
	
}
