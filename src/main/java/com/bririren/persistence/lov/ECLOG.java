/*
 * Configures an unfiltered buffered list-of-values query that returns eclogId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ECLOG extends LOVDatabaseBufferingThread {         
	@Override
	void initialize() {
		this.mandatoryClause = "";
		this.selectingFieldNames = new String[] {"eclogId", "name"};	
	}	
	public ECLOG(final Block block) {
		super(block);
	}
}
