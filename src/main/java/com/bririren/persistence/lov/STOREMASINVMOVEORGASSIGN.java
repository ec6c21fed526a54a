/*
 * Lists the inventory moves usable by a given store: moves with no organisation, moves of the
 * current organisation, or moves of its master organisation in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STOREMASINVMOVEORGASSIGN extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        Object storeId = super.findValue("storeId");
        String orgId = (String) super.findValue("orgId");
        // A null or empty orgId from the nearer contexts falls back to the application home value.
        if (orgId == null || orgId.length() == 0) {
            orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        }
        super.mandatoryClause = "STORE_ID = ? AND (INVMOVE_ORG_ID IS NULL OR INVMOVE_ORG_ID = ? OR " +
                                "INVMOVE_ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
        // storeId is bound first, then orgId twice: once for the direct match and once for the
        // EP_ORG subquery.
        super.parameters.add(storeId);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{
            "invmoveId",
            "name",
            "moveFlg",
            "orgId"
        };
    }

    public STOREMASINVMOVEORGASSIGN(Block block) {
        super(block);
    }
}
