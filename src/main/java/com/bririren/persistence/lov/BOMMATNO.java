/*
 * Restricts the lookup to rows whose STK_ID equals the stkId value found through findValue,
 * returning matNo, stkId and stkIdMat.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BOMMATNO extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		mandatoryClause = "STK_ID = ?";
		parameters.add(findValue("stkId"));
		selectingFieldNames = new String[]{"matNo","stkId","stkIdMat"};
	}
	
	public BOMMATNO(Block block) {
		super(block);
	}
	
}
