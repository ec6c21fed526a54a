/*
 * Filters a store lookup to the current org, whatever the store's status, and further narrows it
 * for non-admin users.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STOREMASALL extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();		
		String userId = applicationHome.getUserId() ;
		String orgId = applicationHome.getOrgId();

		// Non-admins see only stores that STOREMAS_LOC ties to a location the user has in
		// EP_USER_LOC. Values are bound as the org, then the user.
		if (!BusinessUtility.isAdmin(userId)) {
			super.mandatoryClause = "ORG_ID =? AND STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID IN (SELECT LOC_ID FROM  EP_USER_LOC WHERE USER_ID  = ?))";
			super.parameters.add(orgId);
			super.parameters.add(userId);
		} else {
			// Admins get all stores of the org, with the org read through findValueIn rather than
			// getOrgId.
			super.mandatoryClause = "ORG_ID = ?";
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		}
		super.selectingFieldNames = new String[] {
			"storeId",
			"name"
		};
	}

	public STOREMASALL(Block block) {
		super(block);
	}	
}
