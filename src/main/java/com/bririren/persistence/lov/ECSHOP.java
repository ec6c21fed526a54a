/*
 * Configures a buffered list-of-values query that returns ecshopId and ecshopName for shops whose
 * ORG_ID equals the organization found in the application home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ECSHOP extends LOVDatabaseBufferingThread {         
	@Override
	void initialize() {
		this.mandatoryClause = "ORG_ID = ? ";
		parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		this.selectingFieldNames = new String[] {"ecshopId", "ecshopName"};	
	}	
	public ECSHOP(final Block block) {
		super(block);
	}
}
