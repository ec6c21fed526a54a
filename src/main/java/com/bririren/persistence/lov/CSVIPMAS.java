/*
 * Lists csId, name, csFlg and nameLang for rows of the application-home orgId whose CS_FLG is C, S
 * or V.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CSVIPMAS extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ? AND CS_FLG IN ('C','S','V')";
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		super.selectingFieldNames = new String[] {"csId", "name", "csFlg", "nameLang"};
	}
	
	public CSVIPMAS(Block block) {
		super(block);
	}
	
}
