/*
 * Configures an unfiltered buffered list-of-values query returning ecuserId, name and nameLang.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ECUSER extends LOVDatabaseBufferingThread {         
	@Override
	void initialize() {
		this.mandatoryClause = "";
		this.selectingFieldNames = new String[] {"ecuserId", "name", "nameLang"};	
	}	
	public ECUSER(final Block block) {
		super(block);
	}
}
