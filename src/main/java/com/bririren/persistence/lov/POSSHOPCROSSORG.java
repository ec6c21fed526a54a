/*
 * Sets up a shop lookup spanning every organization the user reaches through locations. Non-admins
 * see shops with a blank ORG_ID or one owned by the organization of a location linked to their
 * user ID. Admins get an empty clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class POSSHOPCROSSORG extends LOVDatabaseBufferingThread {
    public POSSHOPCROSSORG(Block requestingBlock) {
        super(requestingBlock);
    }

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();
        if(!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause =
                    "ORG_ID IS NULL OR ORG_ID = '' " +
                    "OR ORG_ID IN " +
                    "(SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC " +
                    "WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            super.parameters.add(applicationHome.getUserId());
        } else {
            // Admins get no clause text and no parameters.
            super.mandatoryClause = "";
        }
        super.selectingFieldNames = new String[] {"shopId", "shopName",
        };
    }
}
