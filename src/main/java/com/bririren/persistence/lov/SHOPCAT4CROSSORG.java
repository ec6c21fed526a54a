/*
 * Configures a shop category 4 lookup across organizations. Non-admins see rows with no
 * organization or from organizations owning a location assigned to them, while admins get an empty
 * clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SHOPCAT4CROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String userId = applicationHome.getUserId();
        if (!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN " +
                    "(SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC " +
                    "WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            // The single placeholder takes the user id, which selects the user's locations through
            // EP_USER_LOC and EP_LOC.
            super.parameters.add(applicationHome.getUserId());
        }
        else {
            super.mandatoryClause = "";
        }
        super.selectingFieldNames = new String[]{"cat4Id", "name"};
    }

    /**
     * Answers true for every instance, because the cross-organization rows can repeat an id and
     * name.
     */
    @Override
    boolean isDistinctQuery() {
        return true;
    }

    public SHOPCAT4CROSSORG(final Block creator) {
        super(creator);
    }
}
