/*
 * Lists driverId and name with an empty mandatory clause and no parameters, so no filter is set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class DRIVERMAS extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		super.mandatoryClause = "";
		super.selectingFieldNames = new String[] { "driverId", "name" };
	}
	
	public DRIVERMAS(Block block) {
		super(block);
	}
}
