/*
 * Lists every return reason by id and name, with an empty fixed filter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSRETURNMAS extends LOVDatabaseBufferingThread {

	void initialize() {

		super.mandatoryClause = "";
		super.selectingFieldNames = new String[]{"returnId", "name"};
	}

	public POSRETURNMAS(final Block block) { super(block); }
}
