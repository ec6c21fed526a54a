/*
 * Lists distinct orgId, name, stkglId, defStoreId, deptId and remark rows for the brand found
 * under brandId, which fills the clause's one placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKBRANDORGASSIGN extends LOVDatabaseBufferingThread {
	void initialize() {
		Object brandId = findValue("brandId");
		mandatoryClause = "BRAND_ID = ?";
		parameters.add(brandId);
		selectingFieldNames = new String[] { "orgId", "name", 
				"stkglId", "defStoreId", "deptId", "remark"};
	}

	boolean isDistinctQuery() {
		return true;
	}

	public STKBRANDORGASSIGN(Block block) {
		super(block);
	}
}
