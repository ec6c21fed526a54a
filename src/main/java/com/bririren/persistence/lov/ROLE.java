/*
 * Sets up an unfiltered lookup of roleId and name; it adds no condition and no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ROLE extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		super.mandatoryClause = "";
		super.selectingFieldNames = new String[] {"roleId", "name"};
	}
	
	public ROLE(Block block) {
		super(block);
	}
}
