/*
 * Filters on the application home's orgId and picks one of two clauses from the CUSTOMERCAT
 * USERCATCONT app setting. When that setting is "Y" and the user is not an admin, each row also
 * needs a matching CUSTOMERCAT_USER link to the user. Otherwise only the ORG_ID filter applies.
 * Both branches return customercatId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMERCAT extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String locId = applicationHome.getLocId();
		String orgId = applicationHome.getOrgId();
		String userId = applicationHome.getUserId();
		String userControlSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", locId, orgId, "USERCATCONT");
		// Example: a setting of "Y" for a non-admin takes the first branch. A setting of "N", a
		// null setting, or any admin takes the else branch.
		if ((userControlSetting != null) && "Y".equals(userControlSetting) && !BusinessUtility.isAdmin(userId)) {
			// mandatoryClause used to change case by case.
			super.mandatoryClause = "ORG_ID = ?  AND EXISTS (SELECT 1 FROM CUSTOMERCAT_USER WHERE CUSTOMERCAT_ID = CUSTOMERCAT.CUSTOMERCAT_ID AND USER_ID = ?) ";
			// adding parameters is order sensitive.
			super.parameters.add(orgId);
			// userId fills the second placeholder, which sits inside the EXISTS subquery, so it
			// must follow orgId.
			super.parameters.add(userId);
			super.selectingFieldNames = new String[]{"customercatId", "name"};
		} else {
			// mandatoryClause used to change case by case.
			super.mandatoryClause = "ORG_ID = ?";
			// adding parameters is order sensitive.
			super.parameters.add(orgId);
			super.selectingFieldNames = new String[]{"customercatId", "name"};
		}
	}

	public CUSTOMERCAT(Block block) {
		super(block);
	}
}
