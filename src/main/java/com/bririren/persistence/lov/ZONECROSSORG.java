/*
 * Lists zoneId, name and orgId. For users who are not admins, it keeps rows with no ORG_ID or an
 * ORG_ID of a location linked to the user in EP_USER_LOC; admins get an empty clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class ZONECROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome home = this.findApplicationHome();
        String userId = home.getUserId();
        if (!BusinessUtility.isAdmin(userId)) {
            mandatoryClause = 
                "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            // The user id is the only parameter, matching the single placeholder.
            parameters.add(home.getUserId());
        } else {
            // No parameter is added, since the empty clause has no placeholder.
            mandatoryClause = "";
        }
        selectingFieldNames = new String[]{"zoneId", "name", "orgId"};
    }

    public ZONECROSSORG(Block block) {
        super(block);
    }
    
}
