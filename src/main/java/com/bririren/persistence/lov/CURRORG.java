/*
 * Keeps only rows whose ORG_ID equals an orgId found by searching the contexts in the order
 * getReversedValueContextNames gives. It returns currId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CURRORG extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		final String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
		// adding parameters is order sensitive.
		super.parameters.add(subOrgId);
		super.selectingFieldNames = new String[]{"currId", "name"};
	}

	public CURRORG(Block block) {
		super(block);
	}
}
