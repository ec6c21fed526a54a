/*
 * Sets an empty clause and adds no parameters, selecting only truck id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class TRUCKMAS extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize()
	{
		mandatoryClause = "";
		selectingFieldNames = new String[]
		{
			"truckId"
			,"name"
		};
	}

	public TRUCKMAS(Block block)
	{
		super(block);
	}
}
