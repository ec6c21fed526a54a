/*
 * Configures a buffered list of the current organization's employees whose STATUS_FLG is 'A'. When
 * a shopId is found in the block's value contexts, the list narrows to that shop. An employee then
 * matches if assigned directly in POS_SHOP_EMP, or if a group they belong to in EP_EMP_GROUP_DTL
 * is assigned to the shop.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class EMPSHOP extends LOVDatabaseBufferingThread {	
	@Override
	void initialize() {
		final Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		final String[] reversedValueContextNames = getReversedValueContextNames();
		final String shopId = (String) findValueIn("shopId", reversedValueContextNames, false);
		// A null, empty or whitespace-only shopId, such as "  ", falls through to the
		// organization-only clause.
		if (shopId != null && shopId.trim().length() != 0) {
			this.mandatoryClause = "(EXISTS (SELECT 1 FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND EMP_ID = EP_EMP.EMP_ID AND ORG_ID = ?) OR EXISTS (SELECT 1 FROM POS_SHOP_EMP, EP_EMP_GROUP_DTL WHERE POS_SHOP_EMP.SHOP_ID = ? AND POS_SHOP_EMP.EMP_ID = EP_EMP_GROUP_DTL.EMP_GROUP_ID AND EP_EMP_GROUP_DTL.EMP_ID = EP_EMP.EMP_ID)) AND ORG_ID = ? AND STATUS_FLG = 'A'";
			// Values follow the placeholder order in the clause: shop, org, shop, org.
			parameters.add(shopId);
			parameters.add(orgId);
			parameters.add(shopId);
			parameters.add(orgId);
		} else {
			this.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
			parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		}
		this.selectingFieldNames = new String[] {"empId", "name", "nameLang", "deptId"};	
	}	
	public EMPSHOP(final Block block) {
		super(block);
	}	
}
