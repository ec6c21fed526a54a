/*
 * Configures a buffered list-of-values query with no mandatory filter, returning docrefId, the
 * four ref fields and remark for each row.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class DOCREFMAS extends LOVDatabaseBufferingThread {         
	@Override
	void initialize() {
		this.mandatoryClause = "";
		this.selectingFieldNames = new String[] {"docrefId", "ref1", "ref2", "ref3", "ref4", "remark"};	
	}	
	public DOCREFMAS(final Block block) {
		super(block);
	}
}
