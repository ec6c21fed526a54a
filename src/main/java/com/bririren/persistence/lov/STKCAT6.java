/*
 * Sets the filter and columns for a lookup of STKCAT6 rows limited to a single org. A per-user
 * restriction is added when the USERCAT6CONT setting for the current location and org is "Y". The
 * org id for the clause is taken from the application home context through findValueIn.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKCAT6 extends LOVDatabaseBufferingThread {
	
	public STKCAT6(Block parent) {
		super(parent);
	}
	
	@Override
	void initialize() {			
		ApplicationHome applicationHome = super.findApplicationHome();		
		String usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT6CONT");		
		String userId = applicationHome.getUserId();
		
		// Both conditions must hold for the user restriction: the setting is exactly "Y" and the
		// user is not an admin. Admins and any other setting still get the org filter.
		if("Y".equals(usercat6contsetting) && !BusinessUtility.isAdmin(userId)) {
			// A category with no STKCAT6_USER rows is visible to everyone; one that has rows is
			// shown only to the users listed there.
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID) OR EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID AND USER_ID = ?))";
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, Boolean.FALSE));
			super.parameters.add(userId);
		}
		else {
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, Boolean.FALSE));
		}
		
		super.selectingFieldNames = new String[] {"cat6Id", "name", "cat5Id"};
	}
}
