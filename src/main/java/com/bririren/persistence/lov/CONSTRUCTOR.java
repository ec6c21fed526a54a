/*
 * Uses an empty mandatory clause with no bind values, selecting constructorId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CONSTRUCTOR extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		mandatoryClause = "";
		selectingFieldNames = new String[]{"constructorId", "name"};
	}
	
	public CONSTRUCTOR(Block block) {
		super(block);
	}

}
