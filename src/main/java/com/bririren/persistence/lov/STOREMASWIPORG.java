/*
 * Supplies active stores of type W for one organisation, reading orgId from the value contexts by
 * their reversed names and binding it to the only placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STOREMASWIPORG extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
            String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' " +
                                    "AND STORE_TYPE = 'W'";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{
		"storeId",
                "name"
            };
	}
	
	public STOREMASWIPORG(Block block) {
		super(block);
	}

}
