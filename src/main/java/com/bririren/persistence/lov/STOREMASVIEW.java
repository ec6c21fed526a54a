/*
 * Lists the active stores of an organisation, returning the store id, name, zone and three
 * category ids. Admin users, as judged by BusinessUtility.isAdmin on the application-home user,
 * see all of them. Other users see only the stores linked to their location or assigned to them.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STOREMASVIEW extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();
        if (BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValue("orgId"));

        } else {
            // Three placeholders are bound in the order orgId, locId, userId. A store qualifies
            // through a STOREMAS_LOC row for the location or an EP_USER_STORE row for the user.
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND "
                    + "((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ? )) OR "
                    + "(STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ? )))";
            super.parameters.add(super.findValue("orgId"));
            super.parameters.add(applicationHome.getLocId());
            super.parameters.add(applicationHome.getUserId());
        }
        super.selectingFieldNames = new String[]{
            "storeId",
            "name",
            "zoneId",
            "storecat1Id",
            "storecat2Id",
            "storecat3Id"
        };
    }

    public STOREMASVIEW(Block block) {
        super(block);
    }
}
