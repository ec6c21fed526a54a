/*
 * Configures a buffered list-of-values query for ecsubcatId and name. Rows qualify if their ORG_ID
 * is null or empty, matches the current organization, or matches its master organization in
 * EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ECSUBCAT extends LOVDatabaseBufferingThread {         
	@Override
	void initialize() {
		this.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
		final Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		parameters.add(orgId);
		// Repeated for the subquery placeholder.
		parameters.add(orgId);
		this.selectingFieldNames = new String[] {"ecsubcatId", "name"};	
	}	
	public ECSUBCAT(final Block block) {
		super(block);
	}
}
