/*
 * Selects invmoveId, name and moveFlg for rows with SYS_FLG 'N'. Users who are not admins are
 * further limited to rows with a null org, an empty org, or an org reached through their assigned
 * locations.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class INVMOVECROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();
        // Admins get only the SYS_FLG filter and bind no parameter, so a placeholder added to that
        // branch would also need a matching parameter.
        if (!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "SYS_FLG = 'N' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
            super.parameters.add(userId);
        } else {
            super.mandatoryClause = "SYS_FLG = 'N'";
        }
        super.selectingFieldNames = new String[] {"invmoveId", "name", "moveFlg"};
    }

    public INVMOVECROSSORG(Block block) {
        super(block);
    }

}
