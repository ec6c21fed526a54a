/*
 * Lists every print model by id and name, with no fixed filter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSPRINTMODEL extends LOVDatabaseBufferingThread {

	void initialize() {
		super.mandatoryClause = "";
		super.selectingFieldNames = new String[]{"printmodelId", "name"};
	}

	public POSPRINTMODEL(final Block block) { super(block); }
}
