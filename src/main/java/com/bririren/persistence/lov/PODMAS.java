/*
 * Lists every row by `podId` and name, with no fixed filter set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PODMAS extends LOVDatabaseBufferingThread {

	void initialize() {
		super.mandatoryClause = "";
	   super.selectingFieldNames = new String[]{"podId", "name"};
	}

	public PODMAS(final Block block) { super(block); }
}
