/*
 * Lists classes visible to the current org: those with no org, its own org, a matching reference
 * org, or its master org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSCLASS extends LOVDatabaseBufferingThread {

	void initialize() {
	   super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
	   final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
	   // The same org id is bound three times, for `ORG_ID`, `REF_ORG_ID` and the `MAS_ORG_ID`
	   // subquery, in that order.
	   super.parameters.add(orgId);
	   super.parameters.add(orgId);
	   super.parameters.add(orgId);
	   super.selectingFieldNames = new String[]{"classId", "className"};
	}

	public POSCLASS(final Block block) { super(block); }
}
