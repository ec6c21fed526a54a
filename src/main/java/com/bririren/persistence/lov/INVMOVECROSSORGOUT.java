/*
 * Configures a distinct lookup of outbound move types (MOVE_FLG 'O', SYS_FLG 'N'), selecting
 * invmoveId, name and moveFlg, with organisation filtering that depends on whether the user is an
 * admin.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class INVMOVECROSSORGOUT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = findApplicationHome();
        String userId = applicationHome.getUserId();
        // Non-admins see only move types with a null or empty ORG_ID, or whose ORG_ID belongs to a
        // location linked to them in EP_USER_LOC. Admins get no user parameter.
        if (!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC "
                    + "WHERE EP_USER_LOC.USER_ID = ? "
                    + "AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
            super.parameters.add(userId);
        } else {
            super.mandatoryClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' ";
        }
        super.selectingFieldNames = new String[]{"invmoveId", "name", "moveFlg"};
    }
    
    @Override
    boolean isDistinctQuery() {
        return true;
    }

    public INVMOVECROSSORGOUT(Block b) {
        super(b);
    }
}
