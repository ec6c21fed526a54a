/*
 * Configures an unfiltered buffered list-of-values query that returns ecId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ECPLATFORM extends LOVDatabaseBufferingThread {         
	@Override
	void initialize() {
		this.mandatoryClause = "";
		this.selectingFieldNames = new String[] {"ecId", "name"};	
	}	
	public ECPLATFORM(final Block block) {
		super(block);
	}
}
