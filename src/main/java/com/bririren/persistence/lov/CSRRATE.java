/*
 * Configures a list of values returning csrrateId and name for rows whose ORG_ID is null or empty,
 * equals the application-home orgId, or is that org's MAS_ORG_ID in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CSRRATE extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		// The same orgId fills both placeholders, so it is added twice in placeholder order.
		super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
		Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		super.parameters.add(orgId);
		super.parameters.add(orgId);
		super.selectingFieldNames = new String[] {"csrrateId", "name"};
	}
	
	public CSRRATE(Block block) {
		super(block);
	}
	
}
