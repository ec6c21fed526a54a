/*
 * Lists csId, name, csFlg and nameLang for the orgId found in the reversed value contexts, limited
 * to the CS_FLG given by crAccType.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.util.Arrays;

public class CSACCMASCRTYPE extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		String[] reversedValueContextNames = super.getReversedValueContextNames();
		Object crAccTypeCandidate = super.findValueIn("crAccType", reversedValueContextNames, false);
		String orgId = (String)super.findValueIn("orgId", reversedValueContextNames, false);
		Arrays.fill(reversedValueContextNames, null);
		// A missing crAccType leaves the flag null, and CS_FLG = NULL matches no row in SQL.
		String csFlg = crAccTypeCandidate != null? crAccTypeCandidate.toString() : null;
		super.mandatoryClause = "ORG_ID = ? AND CS_FLG = ?";
		super.parameters.add(orgId);
		super.parameters.add(csFlg);
		super.selectingFieldNames = new String[] {"csId", "name", "csFlg", "nameLang"};
	}
	
	public CSACCMASCRTYPE(Block block) {
		super(block);
	}
	
}
