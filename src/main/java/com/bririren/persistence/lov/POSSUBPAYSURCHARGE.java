/*
 * Sets up a lookup filtered to the current organisation, whose id is read from the
 * application-home context and bound to the single placeholder, returning subPmId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSSUBPAYSURCHARGE extends LOVDatabaseBufferingThread {

	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(
				super.findValueIn(
						"orgId",
						ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,
						false));
		super.selectingFieldNames =
				new String[] {
						"subPmId",
						"name"};
	}

	public POSSUBPAYSURCHARGE(final Block block) {
		super(block);
	}

}
