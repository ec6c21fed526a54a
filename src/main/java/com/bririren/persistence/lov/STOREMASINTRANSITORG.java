/*
 * Supplies active in-transit stores (type I) for one organisation, taking orgId from the value
 * contexts searched by their reversed names and binding it to the single placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STOREMASINTRANSITORG extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
            String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' " +
                                    "AND STORE_TYPE = 'I'";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{
		"storeId",
                "name"
            };
	}
	
	public STOREMASINTRANSITORG(Block block) {
		super(block);
	}

}
