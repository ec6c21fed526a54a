/*
 * Offers payment methods narrowed to one shop, which is read from the calling block's `shopId`
 * value.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSPM2 extends LOVDatabaseBufferingThread {

	void initialize() {
		// payment methods of the org that are assigned to the shop
		super.mandatoryClause = "ORG_ID = ? AND PM_ID IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE ORG_ID = ? AND SHOP_ID = ?)";
		final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		// The org id fills both the outer `ORG_ID` marker and the subquery's `ORG_ID` marker.
		super.parameters.add(orgId);
		super.parameters.add(orgId);
		// The shop id is bound last because its `?` is the last marker in the clause.
		super.parameters.add(super.findValue("shopId"));
		super.selectingFieldNames = new String[]{"pmId", "name"};
	}

	public POSPM2(final Block block) { super(block); }
}
