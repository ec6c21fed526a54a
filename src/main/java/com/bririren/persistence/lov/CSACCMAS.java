/*
 * Configures a list of values over rows of the application-home orgId whose CS_FLG is C, S, G or
 * E, returning csId, name, csFlg and nameLang.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CSACCMAS extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ? AND CS_FLG IN ('C','S','G','E')";
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		super.selectingFieldNames = new String[] {"csId", "name", "csFlg", "nameLang"};
	}
	
	public CSACCMAS(Block block) {
		super(block);
	}
	
}
