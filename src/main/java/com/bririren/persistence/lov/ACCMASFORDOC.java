/*
 * Lists ACCINDEX 'D' accounts of the application-home organization, optionally limited to the
 * status values returned by BusinessUtility.getAccmasStatus.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class ACCMASFORDOC extends LOVDatabaseBufferingThread {

	public ACCMASFORDOC(Block block) {
		super(block);
	}

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String statusClause = BusinessUtility.getAccmasStatus(applicationHome);
		// A null or empty status text leaves out the STATUS_FLG test entirely. Non-empty text is
		// inserted as-is into IN (...).
		if(statusClause!=null&&!statusClause.isEmpty()){
			super.mandatoryClause = "ORG_ID = ? AND ACCINDEX = 'D' "+
					" AND STATUS_FLG IN ("+statusClause+")";
		}else{
			super.mandatoryClause = "ORG_ID = ? AND ACCINDEX = 'D' ";			
		}
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
	}

}
