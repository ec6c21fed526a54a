/*
 * Sets up a lookup over sales categories from every organisation, selecting salescat1Id, name and
 * orgId. For a user who is not an admin, only rows with a null or empty ORG_ID are kept, plus rows
 * whose organisation owns a location linked to that user in EP_USER_LOC. Admins get an empty
 * clause and no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SALESCAT1CROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String sessionUserId = applicationHome.getUserId();
        if (!BusinessUtility.isAdmin(sessionUserId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR "
                    + "ORG_ID IN "
                    + "("
                    + "SELECT EP_LOC.ORG_ID "
                    + "FROM EP_LOC, EP_USER_LOC "
                    + "WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID"
                    + ")";
            // Binds the one ? in the EP_USER_LOC subquery to the session user id.
            super.parameters.add(applicationHome.getUserId());
        } else {
            super.mandatoryClause = "";
        }
        super.selectingFieldNames = new String[]{"salescat1Id", "name", "orgId"};
    }
    
    public SALESCAT1CROSSORG(Block block) {
        super(block);
    }
    
}
