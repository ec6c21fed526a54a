package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

/**
 * Lists shops of the current org. Admins see all of them. Other users see only shops at their
 * linked locations or shops linked to them directly.
 */
public class POSSHOP2 extends LOVDatabaseBufferingThread {
	void initialize() {
		final ApplicationHome applicationHome = super.findApplicationHome();
		final String orgId = applicationHome.getOrgId();
		final String userId = applicationHome.getUserId();
		if (BusinessUtility.isAdmin(userId)) {
			super.mandatoryClause = "ORG_ID = ?";
			super.parameters.add(orgId);
		} else {
			// The parentheses keep `ORG_ID = ?` applied to both membership tests. The user id is
			// bound twice, once for each subquery, after the org id.
			super.mandatoryClause = "ORG_ID = ? AND (LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?) OR SHOP_ID IN (SELECT SHOP_ID FROM EP_USER_SHOP WHERE USER_ID = ?))";
			super.parameters.add(orgId);
			super.parameters.add(userId);
			super.parameters.add(userId);
		}
		super.selectingFieldNames = new String[]{"shopId", "shopName"};
	}
			  
	public POSSHOP2(final Block block) { super(block); }
}
