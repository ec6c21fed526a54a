/*
 * Configures an unfiltered buffered list of forms that also returns sysFlg, so callers can see
 * each form's flag.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class FORMSETUPALL extends LOVDatabaseBufferingThread {		
	@Override
	void initialize() {	
		this.mandatoryClause = "";		
		this.selectingFieldNames = new String[] {"formId", "formName", "sysFlg"};	
	}	
	public FORMSETUPALL(final Block block) {
		super(block);
	}
		
}
