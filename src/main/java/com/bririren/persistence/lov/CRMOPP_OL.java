/*
 * Builds an opportunity lookup over STATUS_FLG 'E' rows in the current org, narrowed to the user's
 * own rows unless the user holds the CRMOPP VIEWALL privilege or is an admin. Org, location and
 * user ids come from the application-home context, while empId comes from findValue.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class CRMOPP_OL extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		// The locId and userId values must be Strings or null for these casts to succeed.
		String locId = (String)findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		String userId = (String)findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		boolean viewallPri = com.bririren.persistence.utl.BusinessUtility.checkPrivilege(userId, locId, "CRMOPP", "VIEWALL");
		
		// Only a user with neither the privilege nor admin status is restricted; either one alone
		// opens every 'E' row in the org.
		if (!viewallPri && !BusinessUtility.isAdmin(userId)) {
			mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'E' AND (USER_ID = ? OR EMP_ID = ?)";
			// Parameters follow placeholder order: orgId, then userId for USER_ID, then empId for
			// EMP_ID.
			parameters.add(orgId);
			parameters.add(userId);
			parameters.add(findValue("empId"));
		} else {
			mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'E'";
			parameters.add(orgId);
		}
		selectingFieldNames = new String[]{"docId", "subject", "custId", "custName", "prodId", "name"};
		// The local flag is turned off in both branches.
		local = false;
	}
	
	public CRMOPP_OL(Block block) {
		super(block);
	}

}
