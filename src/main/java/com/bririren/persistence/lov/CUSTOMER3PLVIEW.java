/*
 * Sets an empty mandatory clause and adds no parameters, so it applies no filter of its own. It
 * returns cust3plId, name and whownerId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CUSTOMER3PLVIEW extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		// mandatoryClause used to change case by case.
		super.mandatoryClause = "";
		super.selectingFieldNames = new String[]{"cust3plId", "name", "whownerId"};
	}

	public CUSTOMER3PLVIEW(Block block) {
		super(block);
	}
}
