/*
 * Filters a STORECAT2 lookup by org, and also by the chosen storecat1Id when the STORECAT1 setting
 * CAT2 is 'Y'. In both branches the org part matches no org, the current org or its MAS_ORG_ID
 * from EP_ORG, and storecat2Id and name are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STORECAT2 extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String cat2Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT2");
		// A null storecat1Id stays null; any other value is turned into its string.
		String storecat1Id = super.findValue("storecat1Id") == null ? null : super.findValue("storecat1Id").toString();
		Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		
		// Example: a storecat1Id of '' or a CAT2 of 'N' takes the else branch and binds two
		// values. A non-empty id with CAT2 'Y' binds three values.
		if (storecat1Id != null && !"".equals(storecat1Id) && cat2Setting != null && "Y".equals(cat2Setting)) {
			// The org tests are in parentheses so that the STORECAT1_ID test applies to all of
			// them.
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STORECAT1_ID = ?";
			super.parameters.add(orgId);
			super.parameters.add(orgId);
			super.parameters.add(storecat1Id);
			super.selectingFieldNames = new String[] {
				"storecat2Id",
				"name"
			};
		} else {
			super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
			super.parameters.add(orgId);
			super.parameters.add(orgId);
			super.selectingFieldNames = new String[] {
				"storecat2Id",
				"name"
			};
		}
	}

	public STORECAT2(Block block) {
		super(block);
	}

}
