/*
 * Configures a buffered list-of-values query returning ecuserId, name and nameLang for rows whose
 * STATUS_FLG is 'A'.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ECUSERACTIVE extends LOVDatabaseBufferingThread {         
	@Override
	void initialize() {
		this.mandatoryClause = "STATUS_FLG = 'A'";
		this.selectingFieldNames = new String[] {"ecuserId", "name", "nameLang"};	
	}	
	public ECUSERACTIVE(final Block block) {
		super(block);
	}
}
