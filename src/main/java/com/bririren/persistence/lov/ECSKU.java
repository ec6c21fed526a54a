/*
 * Configures a buffered list-of-values query for stkId, name, model and uomId. Rows qualify if
 * their ORG_ID is null or empty, equals the current organization, or is that organization's master
 * in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ECSKU extends LOVDatabaseBufferingThread {         
	@Override
	void initialize() {
		this.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
		final Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		// The same orgId fills both placeholders, so two entries are needed.
		parameters.add(orgId);
		parameters.add(orgId);
		this.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId"};
	}	
	public ECSKU(final Block block) {
		super(block);
	}
}
