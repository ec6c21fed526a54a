/*
 * Sets up an unfiltered lookup of qtyareaId and name; the empty clause adds no condition and no
 * parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class QTYAREA extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		super.mandatoryClause = "";
		super.selectingFieldNames = new String[] {"qtyareaId", "name"};
	}
	
	public QTYAREA(Block block) {
		super(block);
	}
}
