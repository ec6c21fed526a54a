/*
 * Sets up a lookup of purcat1Id and name over rows whose ORG_ID is null, empty, the current orgId,
 * or that org's MAS_ORG_ID in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class PURCAT1 extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
		Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		// The clause has two placeholders and they are filled in order, so one orgId is added
		// twice; for example, orgId A gives [A, A].
		super.parameters.add(orgId);
		super.parameters.add(orgId);
		super.selectingFieldNames = new String[] {"purcat1Id", "name"};
	}
	
	public PURCAT1(Block block) {
		super(block);
	}
}
