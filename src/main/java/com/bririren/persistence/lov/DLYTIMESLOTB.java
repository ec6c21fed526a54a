/*
 * Configures a buffered list-of-values query that returns dlyZoneId and name for rows of TYPE 'B'
 * belonging to the organization held in the application home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class DLYTIMESLOTB extends LOVDatabaseBufferingThread {          
	@Override
	void initialize() {
		this.mandatoryClause = "ORG_ID = ? AND TYPE = 'B'";
		parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		this.selectingFieldNames = new String[] {"dlyZoneId", "name"};	
	}	
	public DLYTIMESLOTB(final Block block) {
		super(block);
	}	
}
