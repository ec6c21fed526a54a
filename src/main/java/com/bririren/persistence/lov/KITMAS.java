/*
 * Fills the inherited filter clause, bind parameters and selected fields for a lookup of rows that
 * either have no organisation or match the current one.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class KITMAS extends LOVDatabaseBufferingThread {

	void initialize() {
		super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR " +
				"ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
		final Object orgId = super.findValueIn(
				"orgId",
				ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,
				false);
		// Added twice because the clause has two placeholders, bound in order: the direct ORG_ID
		// match and the EP_ORG subquery.
		super.parameters.add(orgId);
		super.parameters.add(orgId);
		super.selectingFieldNames =
				new String[] {
						"stkId",
						"name",
						"model",
						"uomId"};
	}

	public KITMAS(final Block block) {
		super(block);
	}

}
