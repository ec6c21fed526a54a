/*
 * Configures a lookup that selects appCode and appName with an empty mandatory clause and no bind
 * values.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BIAPPCODE extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		mandatoryClause = "";
		selectingFieldNames = new String[]{"appCode", "appName"};
	}
	
	public BIAPPCODE(Block block) {
		super(block);
	}

}
