/*
 * Lists bank accounts, those with the main or sub bank flag, for the application-home
 * organization, optionally narrowed to the status values that BusinessUtility supplies.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class ACCMASBANKFORDOC extends LOVDatabaseBufferingThread {

	public ACCMASBANKFORDOC(Block block) {
		super(block);
	}

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String statusClause = BusinessUtility.getAccmasStatus(applicationHome);
		// A null or empty status text drops the STATUS_FLG test, so every status passes. Otherwise
		// the text is placed as-is inside IN (...).
		if(statusClause!=null&&!statusClause.isEmpty()){
			super.mandatoryClause = "ORG_ID = ? AND (MAIN_BANK_FLG = 'Y' OR SUB_BANK_FLG = 'Y') "+
					" AND STATUS_FLG IN ("+statusClause+")";
		}else{
			super.mandatoryClause = "ORG_ID = ? AND (MAIN_BANK_FLG = 'Y' OR SUB_BANK_FLG = 'Y') ";			
		}	
		// Both clause forms hold exactly one placeholder, so one parameter is added.
		super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
	}

}
