/*
 * Sets only the selected fields lastName, firstName, titleId and position; mandatoryClause,
 * parameters and local keep whatever the base class gives them.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMLEADCONTACT extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		selectingFieldNames = new String[]{"lastName", "firstName", "titleId", "position"};
	}
	
	public CRMLEADCONTACT(Block block) {
		super(block);
	}

}
