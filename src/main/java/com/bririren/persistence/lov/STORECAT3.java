/*
 * Filters a STORECAT3 lookup by org, and also by the chosen storecat2Id when the STORECAT1 setting
 * CAT3 is 'Y'. In both branches the org part matches no org, the current org or its MAS_ORG_ID
 * from EP_ORG, and storecat3Id and name are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STORECAT3 extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String cat3Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT3");
		// A null storecat2Id stays null; any other value is turned into its string.
		String storecat2Id = super.findValue("storecat2Id") == null ? null : super.findValue("storecat2Id").toString();
		Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
				
		// Example: a storecat2Id of '' or a CAT3 of 'N' takes the else branch and binds two
		// values. A non-empty id with CAT3 'Y' binds three values.
		if (storecat2Id != null && !"".equals(storecat2Id) && cat3Setting != null && "Y".equals(cat3Setting)) {
			// The org tests are in parentheses so that the STORECAT2_ID test applies to all of
			// them.
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STORECAT2_ID = ?";
			super.parameters.add(orgId);
			super.parameters.add(orgId);
			super.parameters.add(storecat2Id);
			super.selectingFieldNames = new String[] {
				"storecat3Id",
				"name"
			};
		} else {
			super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
			super.parameters.add(orgId);
			super.parameters.add(orgId);
			super.selectingFieldNames = new String[] {
				"storecat3Id",
				"name"
			};
		}
	}

	public STORECAT3(Block block) {
		super(block);
	}

}
