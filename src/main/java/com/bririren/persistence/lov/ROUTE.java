/*
 * Sets up a lookup of routeId and description limited to rows whose ORG_ID equals the application
 * home's orgId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ROUTE extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));		
		super.selectingFieldNames = new String[] {"routeId", "description"};
	}
	
	public ROUTE(Block block) {
		super(block);
	}
}
