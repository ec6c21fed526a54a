/*
 * Lists payment methods of the current org with the currency id of each.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSPM extends LOVDatabaseBufferingThread {

	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		super.selectingFieldNames = new String[]{"pmId", "name", "currId"};		
	}

	public POSPM(final Block block) { super(block); }
}
