/*
 * Sets an empty mandatory clause with no bind values, so nothing is filtered here; chargeId and
 * name are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CHARGE3PL extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		mandatoryClause = "";
		selectingFieldNames = new String[]{"chargeId", "name"};
	}
	
	public CHARGE3PL(Block block) {
		super(block);
	}

}
