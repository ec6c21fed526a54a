/*
 * Sets the filter for a stock lookup visible to the current org and excludes LINE_TYPE 'X'. A
 * row's ORG_ID qualifies if it is null, blank, the org itself, or the MAS_ORG_ID that EP_ORG
 * records for that org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class STKMAS extends LOVDatabaseBufferingThread {
	
	public STKMAS(Block parent) {
		super(parent);
	}
	
	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String orgId = applicationHome.getOrgId();
		super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND LINE_TYPE != 'X'";
		// Both markers take the same org id, in clause order.
		super.parameters.add(orgId);
		super.parameters.add(orgId);
		
		List<Object> feedBackParameters =  new ArrayList<Object>();
		// getCatClause returns an extra condition and puts its values into feedBackParameters. The
		// condition is ANDed on, and its values are appended after the two org ids, only when it
		// is non-null and non-empty.
		String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
		if(uac != null && !uac.isEmpty()) {
			super.mandatoryClause += " AND " + uac;
			super.parameters.addAll(feedBackParameters);
		}		
		feedBackParameters.clear();
		
		super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang"};
	}
}
