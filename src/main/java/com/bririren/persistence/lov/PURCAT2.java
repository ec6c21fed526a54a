/*
 * Sets up a lookup of purcat2Id and name over rows whose ORG_ID is null, empty, the current org,
 * or its master org. The rows are narrowed to the current purcat1Id only when two things hold: the
 * CAT2 app setting under PURCAT1, read for the current location and org, is exactly "Y", and
 * findValue yields a non-empty purcat1Id. Otherwise only the org filter applies.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class PURCAT2 extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String cat2Setting = BusinessUtility.getAppSetting("PURCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT2");
		// A null value stays null, and any other value becomes its toString.
		String purcat1Id = (super.findValue("purcat1Id") == null) ? null : super.findValue("purcat1Id").toString();
		
		if ((cat2Setting == null) || (!"Y".equals(cat2Setting)) || (purcat1Id == null) || (purcat1Id.length() == 0)) {
			super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
			Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			super.parameters.add(orgId);
			super.parameters.add(orgId);
			super.selectingFieldNames = new String[] {"purcat2Id", "name"};
		} else {
			// The OR conditions are in parentheses so the AND on PURCAT1_ID limits all of them.
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND PURCAT1_ID = ?";
			Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			super.parameters.add(orgId);
			super.parameters.add(orgId);
			// The third placeholder takes purcat1Id; orgId A and purcat1Id 10 give [A, A, 10].
			super.parameters.add(purcat1Id);
			super.selectingFieldNames = new String[] {"purcat2Id", "name"};
		}
	}
	
	public PURCAT2(Block block) {
		super(block);
	}
}
