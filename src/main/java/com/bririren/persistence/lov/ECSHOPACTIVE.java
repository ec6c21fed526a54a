/*
 * Configures a buffered list-of-values query that returns ecshopId and ecshopName for the current
 * organization's shops, keeping only rows whose STATUS_FLG is 'A'.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ECSHOPACTIVE extends LOVDatabaseBufferingThread {         
	@Override
	void initialize() {
		this.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
		parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		this.selectingFieldNames = new String[] {"ecshopId", "ecshopName"};	
	}	
	public ECSHOPACTIVE(final Block block) {
		super(block);
	}
}
