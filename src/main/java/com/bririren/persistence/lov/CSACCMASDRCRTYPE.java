/*
 * Lists csId, name, csFlg and nameLang for the orgId found in the reversed value contexts, with
 * CS_FLG matched by LIKE against crAccType or drAccType.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.util.Arrays;

public class CSACCMASDRCRTYPE extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		String[] reversedValueContextNames = super.getReversedValueContextNames();
		Object crAccTypeCandidate = super.findValueIn("crAccType", reversedValueContextNames, false);
		Object drAccTypeCandidate = super.findValueIn("drAccType", reversedValueContextNames, false);
		String orgId = (String)super.findValueIn("orgId", reversedValueContextNames, false);
		Arrays.fill(reversedValueContextNames, null);
		// crAccType wins over drAccType. If both are absent, the % pattern matches any non-null
		// CS_FLG. Example: only drAccType S gives CS_FLG LIKE 'S'.
		String csFlg = crAccTypeCandidate != null? crAccTypeCandidate.toString() : (drAccTypeCandidate != null? drAccTypeCandidate.toString() : "%");
		super.mandatoryClause = "ORG_ID = ? AND CS_FLG LIKE ?";
		super.parameters.add(orgId);
		super.parameters.add(csFlg);
		super.selectingFieldNames = new String[] {"csId", "name", "csFlg", "nameLang"};
	}
	
	public CSACCMASDRCRTYPE(Block block) {
		super(block);
	}
	
}
