/*
 * Lists dlytype entries across orgs. Non-admins see entries with no org plus those in orgs of
 * their assigned locations; admins get an empty clause with no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class DLYTYPECROSSORG extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        
        String userId = applicationHome.getUserId();
        if(!BusinessUtility.isAdmin(userId)){
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR " +
            		"ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC " +
    		 		"WHERE EP_USER_LOC.USER_ID = ? " +
    		 		"AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            // The non-admin clause has one placeholder, for the user id; the admin branch adds
            // nothing.
            super.parameters.add(applicationHome.getUserId());
        }else 
            super.mandatoryClause = "";
        super.selectingFieldNames = new String[] { 
                "dlytypeId", "name", "orgId"};
    }
    
    public DLYTYPECROSSORG(Block block) {
        super(block);
    }
}
