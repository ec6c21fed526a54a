/*
 * Configures a buffered list of customer assignments for one report. It is filtered by the appCode
 * and rptCode values found for the block and by the organization in the application home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class EPRPTCUSTASSIGN extends LOVDatabaseBufferingThread {          
	@Override
	void initialize() {			
		final Object appCode = findValue("appCode");
		final Object rptCode = findValue("rptCode");		
		this.mandatoryClause = "APP_CODE = ? AND RPT_CODE = ? AND ORG_ID = ?";
		// Added in the same order as the three placeholders: app, report, organization.
		parameters.add(appCode);
		parameters.add(rptCode);
		parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		this.selectingFieldNames = new String[] {"custId", "name", "nameLang", "noofcopy", "rptCode", "rptName", "orgId", "appCode"};	
	}	
	public EPRPTCUSTASSIGN(final Block block) {
		super(block);
	}	
}
