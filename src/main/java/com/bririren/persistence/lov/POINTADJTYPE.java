/*
 * Offers every adjustment type by id and name, with an empty fixed filter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POINTADJTYPE extends LOVDatabaseBufferingThread {

	void initialize() {
		super.mandatoryClause = "";
	   super.selectingFieldNames = new String[]{"adjtypeId", "name"};
	}

	public POINTADJTYPE(final Block block) { super(block); }
}
