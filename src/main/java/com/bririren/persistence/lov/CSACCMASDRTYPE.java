/*
 * Lists csId, name, csFlg and nameLang for the orgId found in the reversed value contexts, limited
 * to the CS_FLG given by drAccType.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.util.Arrays;

public class CSACCMASDRTYPE extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		String[] reversedValueContextNames = super.getReversedValueContextNames();
		Object drAccTypeCandidate = super.findValueIn("drAccType", reversedValueContextNames, false);
		String orgId = (String)super.findValueIn("orgId", reversedValueContextNames, false);
		Arrays.fill(reversedValueContextNames, null);
		// A missing drAccType leaves the flag null, and CS_FLG = NULL matches no row in SQL.
		String csFlg = drAccTypeCandidate != null? drAccTypeCandidate.toString() : null;
		super.mandatoryClause = "ORG_ID = ? AND CS_FLG = ?";
		super.parameters.add(orgId);
		super.parameters.add(csFlg);
		super.selectingFieldNames = new String[] {"csId", "name", "csFlg", "nameLang"};
	}
	
	public CSACCMASDRTYPE(Block block) {
		super(block);
	}
	
}
