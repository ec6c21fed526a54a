/*
 * Sets up a lookup of purcat3Id and name over rows whose ORG_ID is null, empty, the current org,
 * or its master org. The rows are narrowed to the current purcat2Id only when two things hold: the
 * CAT3 app setting under PURCAT1 is exactly "Y", and findValue yields a non-empty purcat2Id.
 * Otherwise only the org filter applies.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class PURCAT3 extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String cat2Setting = BusinessUtility.getAppSetting("PURCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT3");
		// A null value stays null, and any other value becomes its toString.
		String purcat2Id = (super.findValue("purcat2Id") == null) ? null : super.findValue("purcat2Id").toString();
		
		if ((cat2Setting == null) || (!"Y".equals(cat2Setting)) || (purcat2Id == null) || (purcat2Id.length() == 0)) {
			super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
			Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			super.parameters.add(orgId);
			super.parameters.add(orgId);
			super.selectingFieldNames = new String[] {"purcat3Id", "name"};
		} else {
			// The parentheses make the PURCAT2_ID condition apply to every org alternative.
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND PURCAT2_ID = ?";
			Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			super.parameters.add(orgId);
			super.parameters.add(orgId);
			// The third placeholder takes purcat2Id; orgId A and purcat2Id 7 give [A, A, 7].
			super.parameters.add(purcat2Id);
			super.selectingFieldNames = new String[] {"purcat3Id", "name"};
		}
	}
	
	public PURCAT3(Block block) {
		super(block);
	}
}
