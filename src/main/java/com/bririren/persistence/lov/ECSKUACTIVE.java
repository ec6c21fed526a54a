/*
 * Configures a buffered list-of-values query for stkId, name, model and uomId, limited to shared,
 * current-organization or master-organization rows whose STATUS_FLG is 'A'.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ECSKUACTIVE extends LOVDatabaseBufferingThread {         
	@Override
	void initialize() {
		// The outer parentheses matter because AND binds tighter than OR. Without them, the status
		// test would apply only to the subquery branch.
		this.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STATUS_FLG = 'A'";
		final Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		parameters.add(orgId);
		parameters.add(orgId);
		this.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId"};
	}	
	public ECSKUACTIVE(final Block block) {
		super(block);
	}
}
