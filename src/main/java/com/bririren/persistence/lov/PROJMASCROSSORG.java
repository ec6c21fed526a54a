/*
 * Prepares a project lookup across every organization reachable through the user's locations,
 * always excluding STATUS_FLG B. Admins get only the status condition. Others see projects with a
 * blank ORG_ID, owned by the organization of one of their locations, or owned by the master of
 * such an organization.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class PROJMASCROSSORG extends LOVDatabaseBufferingThread {
    public PROJMASCROSSORG(Block requestingBlock) {
        super(requestingBlock);
    }

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();
        if(BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "STATUS_FLG != 'B'";
        } else {
            super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' " +
                    "OR ORG_ID IN " +
                    "(SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC " +
                    "WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID) " +
                    "OR ORG_ID IN " +
                    "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID IN " +
                    "(SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC " +
                    "WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)))" +
                    "AND STATUS_FLG != 'B'";
            // userId is added twice, once per EP_USER_LOC subquery, in the order they appear.
            super.parameters.add(userId);
            super.parameters.add(userId);
        }
        super.selectingFieldNames = new String[] {"projId", "name",
        };
    }
}
