/*
 * Lists csId, name, csFlg and nameLang for the orgId found in the reversed value contexts, limited
 * to one CS_FLG taken from the first of three candidate values present.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.util.Arrays;

public class CSMAS2 extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		String[] reversedValueContextNames = super.getReversedValueContextNames();
		Object accTypeCandidate = super.findValueIn("accType", reversedValueContextNames, false);
		Object csFlgCandidate = super.findValueIn("csFlg", reversedValueContextNames, false);
		Object csTypeCandidate = super.findValueIn("csType", reversedValueContextNames, false);
		String orgId = (String)super.findValueIn("orgId", reversedValueContextNames, false);
		Arrays.fill(reversedValueContextNames, null);
		// Takes the first non-null of accType, csFlg and csType, in that order; for example, csFlg
		// C with csType S gives C. With all three missing the flag is null, and CS_FLG = ? then
		// matches no row.
		String csFlg = accTypeCandidate != null? accTypeCandidate.toString() : (csFlgCandidate != null? csFlgCandidate.toString(): (csTypeCandidate != null? csTypeCandidate.toString() : null));
		super.mandatoryClause = "ORG_ID = ? AND CS_FLG = ?";
		super.parameters.add(orgId);
		super.parameters.add(csFlg);
		super.selectingFieldNames = new String[] {"csId", "name", "csFlg", "nameLang"};
	}
	
	public CSMAS2(Block block) {
		super(block);
	}
	
}
