/*
 * Sets an empty mandatory clause, so no filter is set here, and selects hsId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKHS extends LOVDatabaseBufferingThread {
	
	public STKHS(Block parent) {
		super(parent);
	}
	
	@Override
	void initialize() {
		super.mandatoryClause = "";
		super.selectingFieldNames = new String[] {"hsId", "name"};
	}
}
