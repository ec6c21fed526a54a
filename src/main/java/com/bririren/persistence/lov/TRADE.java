/*
 * Offers trades with no organisation (null or empty ORG_ID) together with those of the
 * organisation found in the application-home context. That orgId binds the single placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class TRADE extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize()
	{
		mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
		parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		
		selectingFieldNames = new String[]{
			"tradeId"
			,"name"
		};
	}

	public TRADE(Block block)
	{
		super(block);
	}
}
