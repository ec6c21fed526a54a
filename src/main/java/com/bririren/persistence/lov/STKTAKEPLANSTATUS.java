/*
 * Filters take plans by org and by a statusFlg value. Both values are looked up through the
 * context names returned by getReversedValueContextNames.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.util.Arrays;

public class STKTAKEPLANSTATUS extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		String[] reversedValueContextNames = super.getReversedValueContextNames();
		Object statusFlgCandidate = super.findValueIn("statusFlg", reversedValueContextNames, false);
		String orgId = (String) super.findValueIn("orgId", reversedValueContextNames, false);
		// This clears the entries of the looked-up array, so both findValueIn calls must come
		// before it.
		Arrays.fill(reversedValueContextNames, null);
		// With no statusFlg, the LIKE pattern is '%', which matches any non-null STATUS_FLG. A
		// value such as 'A' matches only 'A' unless it holds wildcards.
		String statusFlg = statusFlgCandidate == null
				? "%"
				: statusFlgCandidate.toString();
		
		super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG LIKE ?";
		super.parameters.add(orgId);
		super.parameters.add(statusFlg);
		super.selectingFieldNames = new String[] {
			"takeId",
		    "name",
		    "remark",
		    "takeType",
		    "lockDate",
		    "lockUserId"
		};
	}

	public STKTAKEPLANSTATUS(Block block) {
		super(block);
	}
}
