/*
 * Configures a buffered list-of-values query for eccatId and name. It is limited to rows with a
 * null or empty ORG_ID, rows owned by the current organization, and rows owned by its master
 * organization in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ECCAT extends LOVDatabaseBufferingThread {         
	@Override
	void initialize() {
		this.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
		final Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		// Bound twice, once for each placeholder in the clause.
		parameters.add(orgId);
		parameters.add(orgId);
		this.selectingFieldNames = new String[] {"eccatId", "name"};	
	}	
	public ECCAT(final Block block) {
		super(block);
	}
}
