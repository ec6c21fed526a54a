/*
 * Configures a lookup of entries with STATUS_FLG 'A' whose scope depends on the user. Admins see
 * every organisation, while other users see only organisations reached through their own
 * locations. Marking, name and orgId are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class MARKINGCROSSORG extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();         
        // For non-admins, the subquery maps the user through EP_USER_LOC to EP_LOC rows and keeps
        // their ORG_ID values. The user id fills its single ?.
        if (!BusinessUtility.isAdmin(userId)){            
            super.mandatoryClause = "STATUS_FLG = 'A' AND ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            super.parameters.add(applicationHome.getUserId()); 
        }
        else{
            super.mandatoryClause = "STATUS_FLG = 'A'"; 
        }
        super.selectingFieldNames = new String[]{"marking", "name", "orgId"};
    }
    
    public MARKINGCROSSORG(Block block) {
        super(block);
    }
}
