/*
 * Builds the filter for a STKCAT6 lookup. initialize sets the WHERE clause, the values for its ?
 * markers and the two fields to select. Rows must have no org (null or empty ORG_ID) or the
 * current org, and a TYPE of 'A' or 'S'.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKSTKCAT6 extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		
		String usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6",applicationHome.getLocId() ,applicationHome.getOrgId(), "USERCAT6CONT");
		String userId = applicationHome.getUserId();
		
		// A null setting, a setting other than 'Y', or an admin user takes the else branch.
		// Otherwise a row is shown only if STKCAT6_USER has no link for it, or has one that links
		// it to this user.
		if ("Y".equals(usercat6contsetting) && !BusinessUtility.isAdmin(userId)) {		
			super.mandatoryClause = 
								"(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "+
						        " AND TYPE IN ('A', 'S') "+
						        "AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID) OR " +
						        "EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID AND USER_ID = ?))";
			// Values are added in the order of the ? markers: the org first, then the user.
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
			super.parameters.add(userId);
		} else {	
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND TYPE IN ('A', 'S')";
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		}
			
		super.selectingFieldNames = new String[] {
			"cat6Id",
			"name"
		};
	}

	public STKSTKCAT6(Block block) {
		super(block);
	}

}
