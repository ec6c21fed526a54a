/*
 * Limits bulletin types to rows with a null or empty ORG_ID, the current org, or the master org
 * listed for it in EP_ORG, returning bulletintypeId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class BULLETINTYPE extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
		Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		// The clause has two placeholders, so this one orgId is added twice to fill them in order.
		parameters.add(orgId);
		parameters.add(orgId);
		selectingFieldNames = new String[]{"bulletintypeId", "name"};
	}

	public BULLETINTYPE(Block block) {
		super(block);
	}
	
}
