package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

/**
 * Sets up the cat1Id and name lookup across organisations, without selecting orgId. A user who is
 * not an admin sees only rows with a null or empty ORG_ID, plus rows whose organisation owns a
 * location linked to that user in EP_USER_LOC. Admins get an empty clause and no parameters.
 */
public class SHOPCAT1CROSSORG extends LOVDatabaseBufferingThread {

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
            // Binds the EP_USER_LOC subquery's ? to the session user id.
            super.parameters.add(applicationHome.getUserId());
        } else {
            super.mandatoryClause = "";
        }
        super.selectingFieldNames = new String[]{"cat1Id", "name"};
    }

    public SHOPCAT1CROSSORG(Block block) {
        super(block);
    }

}
