/*
 * Sets up an unfiltered lookup returning rockey and statusFlg, with no condition or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ROCKKEY extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		super.mandatoryClause = "";
		super.selectingFieldNames = new String[] {"rockey", "statusFlg"};
	}
	
	public ROCKKEY(Block block) {
		super(block);
	}
}
