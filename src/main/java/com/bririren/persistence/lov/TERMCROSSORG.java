/*
 * Lists terms across organisations. Non-admins see terms of organisations reached through their
 * locations in EP_USER_LOC and EP_LOC, while admins get an empty clause. orgId is selected so rows
 * from different organisations can be told apart.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class TERMCROSSORG extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        ApplicationHome applicationHome = findApplicationHome();
        String userId = applicationHome.getUserId();
        if (!BusinessUtility.isAdmin(userId))
        {
            mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            // Binds the single user placeholder in the location subquery.
            parameters.add(applicationHome.getUserId());
        }
        else
        {
            mandatoryClause = "";
        }
        selectingFieldNames = new String[]{
            "termId"
            ,"name"
            ,"orgId"
        };
    }

    public TERMCROSSORG(Block block)
    {
        super(block);
    }
}
