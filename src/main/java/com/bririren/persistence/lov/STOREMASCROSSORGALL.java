/*
 * Store lookup across orgs that also returns OrgId. The rows a user sees depend on whether the
 * user is an admin.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STOREMASCROSSORGALL extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();		
		String userId = applicationHome.getUserId() ;
		String orgId = applicationHome.getOrgId();

		// Non-admins are held to the current org, and to stores that STOREMAS_LOC ties to one of
		// their locations in EP_USER_LOC.
		if (!BusinessUtility.isAdmin(userId)) {
			super.mandatoryClause = "ORG_ID =? AND STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID IN (SELECT LOC_ID FROM  EP_USER_LOC WHERE USER_ID  = ?))";
			super.parameters.add(orgId);
			super.parameters.add(userId);
		} else {
			// Admins see every store of the current org, plus the stores of any org with
			// VIEW_BY_OTHERS 'Y', with no status test.
			super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y')";
			super.parameters.add(orgId);
		}
		super.selectingFieldNames = new String[] {
			"storeId",
			"name",
			"OrgId"
		};
	}

	public STOREMASCROSSORGALL(Block block) {
		super(block);
	}	
}
