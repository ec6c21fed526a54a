/*
 * Configures an outbound move-type lookup limited to rows with no organisation, the current
 * organisation, or its master organisation from EP_ORG. Non-admin users also need USERCONT_FLG 'N'
 * or a matching INVMOVE_USER row.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class INVMOVEOUTEDIT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = findApplicationHome();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        // orgId is added twice because the clause uses it for the direct match and for the EP_ORG
        // subquery. The non-admin branch appends userId as the third placeholder, which fills the
        // INVMOVE_USER check.
        if (BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
        } else {
            super.mandatoryClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                    + "AND (USERCONT_FLG = 'N' OR EXISTS "
                    + "(SELECT 1 FROM INVMOVE_USER "
                    + "WHERE INVMOVE_ID = INVMOVE.INVMOVE_ID "
                    + "AND USER_ID = ?))";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.parameters.add(userId);
        }
        super.selectingFieldNames = new String[]{"invmoveId", "name", "moveFlg"};
    }

    public INVMOVEOUTEDIT(Block b) {
        super(b);
    }
}
