/*
 * Configures the inherited query state so the lookup returns stkId, name, model and uomId for rows
 * that are org-neutral, belong to the current org, or belong to its master org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class BOMMAS extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		ApplicationHome applicationHome = findApplicationHome();
		String orgId = applicationHome.getOrgId();
		
		// The outer parentheses keep the three OR branches as one condition, and the two
		// placeholders are both bound to the same org id in the order added.
		mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
		parameters.add(orgId);
		parameters.add(orgId);
		selectingFieldNames = new String[]{"stkId", "name", "model", "uomId"};
	}
	
	public BOMMAS(Block block) {
		super(block);
	}

}
