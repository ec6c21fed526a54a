/*
 * Stock lookup limited to LINE_TYPE 'P' rows. ORG_ID may be null, blank, the current org or the
 * MAS_ORG_ID that EP_ORG records for it, and both markers take the same org id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKMASCHARGE extends LOVDatabaseBufferingThread {
	
	public STKMASCHARGE(Block parent) {
		super(parent);
	}
	
	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String orgId = applicationHome.getOrgId();
		super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND LINE_TYPE = 'P'";
		super.parameters.add(orgId);
		super.parameters.add(orgId);
			
		super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang"};
	}
}
