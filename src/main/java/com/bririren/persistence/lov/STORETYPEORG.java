/*
 * Lists store types shared by all organisations (null or empty ORG_ID) plus those owned by the
 * organisation found in the reversed value contexts.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STORETYPEORG extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
            String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{
		"storetypeId",
                "name"
            };
	}
	
	public STORETYPEORG(Block block) {
		super(block);
	}

}
