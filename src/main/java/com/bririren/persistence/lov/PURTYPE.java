/*
 * Sets up a lookup of purtypeId, name and sortNum over rows whose ORG_ID is null, empty, the
 * current org, or its master org. Admins get only this org filter. Other users also see only types
 * with USERCONT_FLG 'N', or types that PURTYPE_USER links to them.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class PURTYPE extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String orgId = applicationHome.getOrgId();
		String userId = applicationHome.getUserId();
		if (BusinessUtility.isAdmin(userId)) {
			super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
			super.parameters.add(orgId);
			super.parameters.add(orgId);
		} else {
			// The EXISTS subquery ties PURTYPE_USER to the outer PURTYPE row by PURTYPE_ID.
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM PURTYPE_USER WHERE PURTYPE_ID = PURTYPE.PURTYPE_ID AND USER_ID = ?))";
			super.parameters.add(orgId);
			super.parameters.add(orgId);
			// Parameters follow the placeholder order: orgId, orgId, then userId for the EXISTS
			// subquery.
			super.parameters.add(userId);			
		}
		super.selectingFieldNames = new String[] {"purtypeId", "name", "sortNum"};
	}
	
	public PURTYPE(Block block) {
		super(block);
	}
}
