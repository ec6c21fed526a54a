/*
 * Builds the filter for a STKCAT8 lookup. initialize sets the WHERE clause, the values for its ?
 * markers and the two fields to select. Rows must have no org (null or empty ORG_ID) or the
 * current org, and a TYPE of 'A' or 'S'.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKSTKCAT8 extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		
		String usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8",applicationHome.getLocId() ,applicationHome.getOrgId(), "USERCAT8CONT");
		String userId = applicationHome.getUserId();
		
		// A null setting, a setting other than 'Y', or an admin user takes the else branch.
		// Otherwise a row is shown only if STKCAT8_USER has no link for it, or has one that links
		// it to this user.
		if ("Y".equals(usercat8contsetting) && !BusinessUtility.isAdmin(userId)) {		
			super.mandatoryClause = 
								"(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "+
						        " AND TYPE IN ('A', 'S') "+
						        "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKCAT8.CAT8_ID) OR " +
						        "EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKCAT8.CAT8_ID AND USER_ID = ?))";
			// Values are added in the order of the ? markers: the org first, then the user.
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
			super.parameters.add(userId);
		} else {	
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND TYPE IN ('A', 'S')";
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		}
			
		super.selectingFieldNames = new String[] {
			"cat8Id",
			"name"
		};
	}

	public STKSTKCAT8(Block block) {
		super(block);
	}

}
