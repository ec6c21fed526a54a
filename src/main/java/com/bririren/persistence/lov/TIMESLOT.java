/*
 * Restricts time slots to the organisation found in the application-home context. Each row shows
 * the slot id, timeframe and dlyZoneId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class TIMESLOT extends LOVDatabaseBufferingThread
{
	@Override
	void initialize()
	{
		mandatoryClause = "ORG_ID = ?";
		parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));

		selectingFieldNames = new String[] {
				"timeslotId"
				,"timeframe"
				,"dlyZoneId"
		};
	}

	public TIMESLOT(Block block)
	{
		super(block);
	}
}
