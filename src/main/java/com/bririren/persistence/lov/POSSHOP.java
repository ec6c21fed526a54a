/*
 * Lists shops that have no org, belong to the current org, or belong to its master org, and
 * returns each shop type.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSSHOP extends LOVDatabaseBufferingThread {

	void initialize() {
		super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
		final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		// Two binds, one for the direct org match and one for the master-org subquery.
		super.parameters.add(orgId);
		super.parameters.add(orgId);
		super.selectingFieldNames = new String[]{"shopId", "shopName", "shoptypeId"};
	}

	public POSSHOP(final Block block) { super(block); }
}
