/*
 * Sets the filter for a UOM lookup to rows with no org (null or empty ORG_ID) or the current org.
 * One org value is bound, and uomId and name are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKUOM extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		super.selectingFieldNames = new String[] {
			"uomId",
			"name"
		};

	}

	public STKUOM(Block block) {
		super(block);
	}

}
