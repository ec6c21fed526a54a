/*
 * Configures a lookup with no status filter whose scope depends on the user. Non-admins are
 * limited to organisations linked to their locations. Marking, name and orgId are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class MARKINGCROSSORGFORENQ extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();         
        if (!BusinessUtility.isAdmin(userId)){            
            // The subquery goes from the user through EP_USER_LOC to EP_LOC and takes each
            // location's ORG_ID. The user id is the only parameter.
            super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            super.parameters.add(applicationHome.getUserId()); 
        }
        else{
            // Admins get an empty clause, so no filter is set and no parameter is added.
            super.mandatoryClause = ""; 
        }
        super.selectingFieldNames = new String[]{"marking", "name", "orgId"};
    }
    
    public MARKINGCROSSORGFORENQ(Block block) {
        super(block);
    }
}
