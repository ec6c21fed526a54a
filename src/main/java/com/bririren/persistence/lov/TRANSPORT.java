/*
 * Offers transports with no organisation, transports of the organisation in the application-home
 * context, or those of its master in EP_ORG. The same orgId binds both placeholders, and sortNum
 * is selected alongside id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class TRANSPORT extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize()
	{
		mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
		Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		parameters.add(orgId);
		parameters.add(orgId);
		
		selectingFieldNames = new String[]{
			"transportId"
			,"name"
			,"sortNum"
		};
	}

	public TRANSPORT(Block block)
	{
		super(block);
	}
}
