/*
 * Lists trades across organisations. For non-admins, it includes trades with no organisation or
 * one reached through their assigned locations; admins get an empty clause. orgId is among the
 * selected fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class TRADECROSSORG extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize()
	{
		ApplicationHome applicationHome = findApplicationHome();
		String userId = applicationHome.getUserId();
		if (!BusinessUtility.isAdmin(userId))
		{
			// Unlike the term and time-slot variants, rows with a null or empty ORG_ID stay
			// visible to non-admins.
			mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
			parameters.add(userId);
		}
		else
		{
			mandatoryClause = "";
		}
		selectingFieldNames = new String[]{
			"tradeId"
			,"name"
			,"orgId"
		};
	}

	public TRADECROSSORG(Block block)
	{
		super(block);
	}
}
