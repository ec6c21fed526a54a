/*
 * Sets up a lookup of qcId and name over rows whose ORG_ID is null, empty, the application home's
 * orgId, or that org's master org from EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class QC extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
		Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		super.parameters.add(orgId);
		super.parameters.add(orgId);
		super.selectingFieldNames = new String[] {"qcId", "name"};
	}
	
	public QC(Block block) {
		super(block);
	}
}
