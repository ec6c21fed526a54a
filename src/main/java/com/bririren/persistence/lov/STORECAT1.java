/*
 * Filters a STORECAT1 lookup to rows with no org, the current org, or the MAS_ORG_ID that EP_ORG
 * gives for the current org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STORECAT1 extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
		// The same org value is added twice, once for each ? marker.
		super.parameters.add(orgId);
		super.parameters.add(orgId);
		
		super.selectingFieldNames = new String[] {
			"storecat1Id",
			"name"
		};

	}

	public STORECAT1(Block block) {
		super(block);
	}

}
