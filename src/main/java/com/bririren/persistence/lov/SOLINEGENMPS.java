/*
 * Lists the lines of the record keyed by recKey, with their ids, prices, discounts and stkattr
 * values, keeping only lines whose STK_ID has a STKMAS row with SOURCE 'M' or 'O'.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.math.BigDecimal;

public class SOLINEGENMPS extends LOVDatabaseBufferingThread{
	void initialize() {
		BigDecimal recKey = findValue("recKey") == null? null: (BigDecimal) (BigDecimal) findValue("recKey");
		mandatoryClause = "MAS_REC_KEY = ? " +
			"AND EXISTS (SELECT 1 FROM STKMAS WHERE STK_ID = SOLINE.STK_ID AND SOURCE IN ('M', 'O'))";
		// A missing recKey is bound as null, and MAS_REC_KEY = NULL matches no row in SQL.
		parameters.add(recKey);
		selectingFieldNames = new String[]{
				"lineNo", "pluId", "stkId", "name", "storeId", "listPrice", "discChr", "discNum", "netPrice",
				"stkattr1", "stkattr2"
		};
		local = false;
	}

	public SOLINEGENMPS(Block block) {
		super(block);
	}
}
