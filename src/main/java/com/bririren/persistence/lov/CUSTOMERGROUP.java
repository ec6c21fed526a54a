/*
 * Matches rows whose ORG_ID is null, empty, equal to the context orgId, or equal to the MAS_ORG_ID
 * of the EP_ORG row for that orgId. When the CUSTOMERGROUP USERGROUPCONT setting is "Y" and the
 * user is not an admin, each row also needs a CUSTOMERGROUP_USER link to the user. Both branches
 * return customergroupId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMERGROUP extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String homeLocId = applicationHome.getLocId();
		String homeOrgId = applicationHome.getOrgId();
		String userId = applicationHome.getUserId();
		// The filter value comes from the application-home context through findValueIn, while the
		// setting lookup uses the home's own locId and orgId.
		Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		String userControlSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", homeLocId, homeOrgId, "USERGROUPCONT");
		if ((userControlSetting != null) && "Y".equals(userControlSetting) && !BusinessUtility.isAdmin(userId)) {
			// mandatoryClause used to change case by case.
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
					+ " AND EXISTS (SELECT 1 FROM CUSTOMERGROUP_USER WHERE CUSTOMERGROUP_ID = CUSTOMERGROUP.CUSTOMERGROUP_ID AND USER_ID = ?) ";
			// adding parameters is order sensitive.
			super.parameters.add(orgId);
			// orgId fills both ORG_ID placeholders, and userId then fills the third one, inside
			// EXISTS.
			super.parameters.add(orgId);
			super.parameters.add(userId);
		} else {
			// mandatoryClause used to change case by case.
			super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
			// adding parameters is order sensitive.
			super.parameters.add(orgId);
			// There are two placeholders and both take the same orgId, once for the direct match
			// and once for the EP_ORG subquery.
			super.parameters.add(orgId);
		}
		super.selectingFieldNames = new String[]{"customergroupId", "name"};
	}

	public CUSTOMERGROUP(Block block) {
		super(block);
	}
}
