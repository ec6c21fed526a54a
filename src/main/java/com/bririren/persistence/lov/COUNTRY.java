/*
 * Uses an empty mandatory clause with no bind values, selecting countryId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class COUNTRY extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		mandatoryClause = "";
		selectingFieldNames = new String[]{"countryId", "name"};
	}
	
	public COUNTRY(Block block) {
		super(block);
	}

}
