/*
 * Lists active departments across orgs: an admin sees every active department, while other users
 * see only departments in orgs of the locations assigned to them in EP_USER_LOC.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class DEPTCROSSORG extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        
        String userId = applicationHome.getUserId();
        if(!BusinessUtility.isAdmin(userId)){
            super.mandatoryClause = "STATUS_FLG = 'A' AND ORG_ID IN " +
    		   		"(SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC " +
    		   		"WHERE EP_USER_LOC.USER_ID = ? " + 
    		   		 "AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            // Only the non-admin clause has a placeholder, so the user id is added here and the
            // admin branch adds no parameter.
            super.parameters.add(applicationHome.getUserId());
        }else 
            super.mandatoryClause = "STATUS_FLG = 'A'";
        super.selectingFieldNames = new String[] { 
                "deptId", "name", "deptName", "orgId"};
    }
    
    public DEPTCROSSORG(Block block) {
        super(block);
    }
}
