/*
 * Applies the same admin and access rules as the per-organisation store view, and also lists
 * active stores of other organisations that have VIEW_BY_OTHERS set to 'Y'. It returns store id,
 * name, zone and three category ids.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STOREMASVIEWCROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();
        if (BusinessUtility.isAdmin(userId)) {
            // The parentheses keep the OR inside. AND binds tighter than OR, so without them a
            // VIEW_BY_OTHERS row would skip the STATUS_FLG check.
            super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValue("orgId"));

        } else {
            // The cross-organisation test holds only the orgId placeholder, so the non-admin
            // values are still orgId, locId, userId in that order.
            super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND "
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

    public STOREMASVIEWCROSSORG(Block block) {
        super(block);
    }
}
