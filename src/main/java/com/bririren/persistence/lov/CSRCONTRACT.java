/*
 * Lists contractId, mfgId and mfgRemark for rows of the orgId held in the application-home
 * context, with no other filter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CSRCONTRACT extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		super.selectingFieldNames = new String[] {"contractId", "mfgId", "mfgRemark"};
	}
	
	public CSRCONTRACT(Block block) {
		super(block);
	}
	
}
