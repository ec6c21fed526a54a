/*
 * Sets up the cat2Id and name lookup across organisations, without selecting orgId and without any
 * parent category filter. A user who is not an admin sees rows with a null or empty ORG_ID, plus
 * rows whose organisation owns a location linked to that user through EP_USER_LOC. Admins get an
 * empty clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SHOPCAT2CROSSORG extends LOVDatabaseBufferingThread {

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
            // Binds the single ? in the clause to the session user id.
            super.parameters.add(applicationHome.getUserId());
        } else {
            super.mandatoryClause = "";
        }
        super.selectingFieldNames = new String[]{"cat2Id", "name"};
    }

    public SHOPCAT2CROSSORG(Block block) {
        super(block);
    }

}
