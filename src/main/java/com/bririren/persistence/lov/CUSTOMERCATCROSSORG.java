/*
 * Picks one of three clauses from the CUSTOMERCAT USERCATCONT setting and the user's admin status.
 * A non-admin under that setting sees only rows in orgs of their assigned locations that also have
 * a CUSTOMERCAT_USER link. Other non-admins get only the location-org filter. Admins get no clause
 * at all. Every case returns customercatId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMERCATCROSSORG extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String locId = applicationHome.getLocId();
		String orgId = applicationHome.getOrgId();
		String userId = applicationHome.getUserId();
		String userControlSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", locId, orgId, "USERCATCONT");
		// The setting is read with the home's locId and orgId, but the clause itself does not
		// filter on the home org.
		if ((userControlSetting != null) && "Y".equals(userControlSetting) && !BusinessUtility.isAdmin(userId)) {
			// mandatoryClause used to change case by case.
			super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)  AND EXISTS (SELECT 1 FROM CUSTOMERCAT_USER WHERE CUSTOMERCAT_ID = CUSTOMERCAT.CUSTOMERCAT_ID AND USER_ID = ?) ";
			// adding parameters is order sensitive.
			super.parameters.add(userId);
			// The same userId is added twice: once for the location subquery and once for the
			// EXISTS link check.
			super.parameters.add(userId);
		} else if (!BusinessUtility.isAdmin(userId)) {
			// mandatoryClause used to change case by case.
			super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
			// adding parameters is order sensitive.
			super.parameters.add(userId);
		} else {
			// Admins reach this branch whatever the setting is, and add neither a clause nor any
			// parameters.
			super.mandatoryClause = "";
		}
		super.selectingFieldNames = new String[]{"customercatId", "name"};
	}

	public CUSTOMERCATCROSSORG(Block block) {
		super(block);
	}
}
