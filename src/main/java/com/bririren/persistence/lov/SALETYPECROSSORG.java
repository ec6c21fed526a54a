/*
 * Sets up the sale type lookup across organisations, adding orgId to the selected fields. A user
 * who is not an admin sees rows with a null or empty ORG_ID, or an organisation owning one of the
 * user's locations. Such rows must also have USERCONT_FLG 'N' or a SALETYPE_USER link to that
 * user. Admins get an empty clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SALETYPECROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String sessionUserId = applicationHome.getUserId();
        if (!BusinessUtility.isAdmin(sessionUserId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR "
                    + "ORG_ID IN "
                    + "("
                    + "SELECT EP_LOC.ORG_ID "
                    + "FROM EP_LOC, EP_USER_LOC "
                    + "WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID"
                    + ")) AND (USERCONT_FLG = 'N' OR "
                    + "EXISTS (SELECT 1 FROM SALETYPE_USER WHERE SALETYPE_ID = SALETYPE.SALETYPE_ID AND USER_ID = ?)" + ")";
            // The session user id is added twice: the first copy fills the EP_USER_LOC subquery
            // and the second fills the SALETYPE_USER subquery.
            super.parameters.add(sessionUserId);
            super.parameters.add(sessionUserId);
        } else {
            super.mandatoryClause = "";
        }
        super.selectingFieldNames = new String[]{"saletypeId", "name", "remark", "sortNum", "orgId"};
    }

    public SALETYPECROSSORG(Block block) {
        super(block);
    }

}
