/*
 * Lists time slots across organisations. Non-admins are limited to organisations linked to their
 * locations through EP_USER_LOC, while admins get an empty clause. orgId is added to the selected
 * fields so organisations can be told apart.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class TIMESLOTCROSSORG extends LOVDatabaseBufferingThread {

	@Override
	void initialize()
	{
		ApplicationHome applicationHome = findApplicationHome();
		String userId = applicationHome.getUserId();
		if (!BusinessUtility.isAdmin(userId))
		{
			mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
			parameters.add(applicationHome.getUserId());
		}
		else
		{
			mandatoryClause = "";
		}

		selectingFieldNames = new String[] {
				"timeslotId"
				,"timeframe"
				,"dlyZoneId"
				,"orgId"
		};
	}

	public TIMESLOTCROSSORG(Block block)
	{
		super(block);
	}
}
