package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

/**
 * Lists shops across all organisations. Admins get no filter, and other users see only shops tied
 * to them through locations or direct shop links.
 */
public class POSSHOP2ORG extends LOVDatabaseBufferingThread {

	void initialize() {
		final ApplicationHome applicationHome = super.findApplicationHome();
		final String userId = applicationHome.getUserId();
		if (BusinessUtility.isAdmin(userId)) {
			super.mandatoryClause = "";
		} else {
			// No org test is used here, so shops from any org qualify as long as they pass one of
			// the two user subqueries.
			super.mandatoryClause = "LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?) OR SHOP_ID IN (SELECT SHOP_ID FROM EP_USER_SHOP WHERE USER_ID = ?)";
			// The user id is added twice, one for each subquery marker.
			super.parameters.add(userId);
			super.parameters.add(userId);
		}
		super.selectingFieldNames = new String[]{"shopId", "shopName"};
	}

	public POSSHOP2ORG(final Block block) { super(block); }
}
