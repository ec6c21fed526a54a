/*
 * Sets up a cross-org lookup of purtypeId, name and sortNum. Non-admins see rows with no ORG_ID,
 * or rows of orgs at locations linked to them. Of those, they see only types with USERCONT_FLG 'N'
 * or with a PURTYPE_USER entry for them. Admins get no filter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class PURTYPECROSSORG extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String userId = applicationHome.getUserId();
		if (!BusinessUtility.isAdmin(userId)) {
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) "+
					                    "AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM PURTYPE_USER WHERE PURTYPE_ID = PURTYPE.PURTYPE_ID AND USER_ID = ?))";
			super.parameters.add(userId); 
			// Both placeholders take the user id: the first is for the location join and the
			// second for the PURTYPE_USER check.
			super.parameters.add(userId);
		} else {
			super.mandatoryClause = "";
		}
		super.selectingFieldNames = new String[] {"purtypeId", "name", "sortNum"};
	}
	
	public PURTYPECROSSORG(Block block) {
		super(block);
	}
}
