/*
 * Builds the filter and column list for a lookup of STKCAT5 rows drawn from every org the user
 * reaches through their locations. initialize reads the USERCAT5CONT setting for the current
 * location and org and checks whether the user is an admin. It then fills mandatoryClause, the
 * parameters bound to its ? markers in order, and selectingFieldNames on the base class.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKCAT5CROSSORG extends LOVDatabaseBufferingThread{
	
	public STKCAT5CROSSORG(Block parent) {
		super(parent);
	}
	
	@Override
	void initialize() {		
		ApplicationHome applicationHome = super.findApplicationHome();		
		String usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT5CONT");		
		String userId = applicationHome.getUserId();
		
		// Admins get an empty clause, so no org or user condition is set for them here.
		if (!BusinessUtility.isAdmin(userId)) {
			if("Y".equals(usercat5contsetting)) {
				// Example: if the user's locations belong to orgs A and B, rows with ORG_ID A, B,
				// null or blank pass. A category is then kept if it has no STKCAT5_USER rows or
				// has one for this user. Both markers take the user id.
				super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))" + 
						"AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKCAT5.CAT5_ID) OR EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKCAT5.CAT5_ID AND USER_ID = ?))";
				super.parameters.add(applicationHome.getUserId());
				super.parameters.add(userId);
			}
			else {
				// Without the "Y" setting only the location-based org test remains, with one
				// marker for the user id.
				super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
				super.parameters.add(userId);
			}
		}
		else {
			super.mandatoryClause = "";				
		}
		
		super.selectingFieldNames = new String[] {"cat5Id", "name", "orgId", "cat4Id"};
	}
}
