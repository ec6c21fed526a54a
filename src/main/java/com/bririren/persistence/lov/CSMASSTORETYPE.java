/*
 * Lists csId, name, csFlg and nameLang for the orgId and the CS_FLG taken from storeType, both
 * read with findValue rather than from a named context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSMASSTORETYPE extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		// A null storeType binds a null flag, which matches no row.
		String csFlg = super.findValue("storeType") == null? null: super.findValue("storeType").toString();
		super.mandatoryClause = "ORG_ID = ? AND CS_FLG = ?";
		super.parameters.add(super.findValue("orgId"));
		super.parameters.add(csFlg);
		super.selectingFieldNames = new String[] {"csId", "name", "csFlg", "nameLang"};
	}
	
	public CSMASSTORETYPE(Block block) {
		super(block);
	}
	
}
