/*
 * Filters a store lookup to active stores that belong to the current org, or that have
 * VIEW_BY_OTHERS 'Y' in any org. The org comes from getOrgId, and OrgId is also selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STOREMASCROSSORG extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();		
		String orgId = applicationHome.getOrgId();
		super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'";
		super.parameters.add(orgId);
		super.selectingFieldNames = new String[] {
			"storeId",
			"name",
			"OrgId"
		};
	}

	public STOREMASCROSSORG(Block block) {
		super(block);
	}
}
