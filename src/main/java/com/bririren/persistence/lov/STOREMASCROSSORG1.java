/*
 * Filters a store lookup to stores of other orgs that have VIEW_BY_OTHERS 'Y' and STORE_TYPE 'N'.
 * The current org is bound to the != test, and rows whose ORG_ID is null fail that test in SQL.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STOREMASCROSSORG1 extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();		
		String orgId = applicationHome.getOrgId();
		super.mandatoryClause = "(ORG_ID != ? AND VIEW_BY_OTHERS = 'Y') AND STORE_TYPE = 'N'";
		super.parameters.add(orgId);
		super.selectingFieldNames = new String[] {
			"storeId",
			"name"
		};
	}

	public STOREMASCROSSORG1(Block block) {
		super(block);
	}
}
