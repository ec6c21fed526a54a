/*
 * Builds a city lookup that narrows by the stateId in the block context when one is present, and
 * otherwise leaves the clause empty.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CITY extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		// Null and an empty string are both treated as no state; for example "" yields an empty
		// clause and no parameters.
		String stateId = findValue("stateId") == null ? null : findValue("stateId").toString();
		if (stateId == null || stateId.length() == 0)
			mandatoryClause = "";
		else {
			// Rows with no state still match, and LIKE treats % or _ in stateId as wildcards.
			mandatoryClause = "STATE_ID IS NULL OR STATE_ID = '' OR STATE_ID LIKE ? ";
			parameters.add(stateId);
		}
		selectingFieldNames = new String[]{"cityId", "name", "stateId", "countryId"};
	}
	
	public CITY(Block block) {
		super(block);
	}

}
