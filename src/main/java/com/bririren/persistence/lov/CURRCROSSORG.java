/*
 * Limits the lookup to rows whose ORG_ID belongs to a location assigned to the current user, with
 * userId bound to the one placeholder. Admins get an empty mandatory clause instead. Either way it
 * returns currId, name and orgId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class CURRCROSSORG extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String userId = applicationHome.getUserId();
		// mandatoryClause used to change case by case.
		if (!BusinessUtility.isAdmin(userId)) {
			// filter all locations assigned to the user
			super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
			super.parameters.add(applicationHome.getUserId());
		} else {
			// Admins get no clause and add no parameter, so placeholders and parameters both stay
			// at zero.
			super.mandatoryClause = "";
		}
		super.selectingFieldNames = new String[]{"currId", "name", "orgId"};
	}

	public CURRCROSSORG(Block block) {
		super(block);
	}
}
