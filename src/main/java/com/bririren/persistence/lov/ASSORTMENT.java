/*
 * Lists assortments for one stkattr2Id that are visible to the application-home organization,
 * whether shared, its own, or owned by its master organization.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ASSORTMENT extends LOVDatabaseBufferingThread {

	public ASSORTMENT(Block block) {
		super(block);
	}

	@Override
	void initialize() {
		// The parentheses group the ORG_ID alternatives so the STKATTR2_ID test applies to all of
		// them.
		super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? " +
								"OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STKATTR2_ID = ?";
		Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		super.parameters.add(orgId);
		super.parameters.add(orgId);
		// Added last because STKATTR2_ID is the third placeholder.
		super.parameters.add(super.findValue("stkattr2Id"));
		super.selectingFieldNames = new String[] {"assortmentId", "name"};
	}
}
