/*
 * Sets up a lookup of qcId and name using the same org-or-master-org filter. Here orgId is
 * searched across the contexts from getReversedValueContextNames, not only the application home.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class QCORG extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
		String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
		super.parameters.add(orgId);
		super.parameters.add(orgId);
		super.selectingFieldNames = new String[] {"qcId", "name"};
	}
	
	public QCORG(Block block) {
		super(block);
	}
}
