/*
 * Sets up a lookup of the lines whose MAS_REC_KEY equals the recKey from findValue. It returns
 * line number, item ids, name, store, list price, discount, net price and two attributes, and sets
 * local to false.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.math.BigDecimal;

public class QUOTLINE extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		BigDecimal recKey = (super.findValue("recKey") == null) ? null : (BigDecimal) ((BigDecimal) super.findValue("recKey"));
		super.mandatoryClause = "MAS_REC_KEY = ?";
		super.parameters.add(recKey);
		super.selectingFieldNames = new String[] {"lineNo", "pluId", "stkId", "name", "storeId", "listPrice", "discChr", "discNum", "netPrice", "stkattr1", "stkattr2"};
		super.local = false;
	}
	
	public QUOTLINE(Block block) {
		super(block);
	}
}
