/*
 * Sets the filter and columns for a lookup of STKCAT7 rows limited to a single org. A per-user
 * restriction is added when the USERCAT7CONT setting for the current location and org is "Y". The
 * org id for the clause is taken from the application home context through findValueIn.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKCAT7 extends LOVDatabaseBufferingThread {
	
	public STKCAT7(Block parent) {
		super(parent);
	}
	
	@Override
	void initialize() {			
		ApplicationHome applicationHome = super.findApplicationHome();		
		String usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT7CONT");		
		String userId = applicationHome.getUserId();
		
		// The user restriction applies only when the setting is exactly "Y" and the user is not an
		// admin. Admins and any other setting value still get the org filter.
		if("Y".equals(usercat7contsetting) && !BusinessUtility.isAdmin(userId)) {
			// A category with no STKCAT7_USER rows is visible to all; one that has rows is visible
			// only to the users listed there. The markers take the org id, then the user id.
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKCAT7.CAT7_ID) OR EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKCAT7.CAT7_ID AND USER_ID = ?))";
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, Boolean.FALSE));
			super.parameters.add(userId);
		}
		else {
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, Boolean.FALSE));
		}		
		
		super.selectingFieldNames = new String[] {"cat7Id", "name", "cat6Id"};
	}
}
