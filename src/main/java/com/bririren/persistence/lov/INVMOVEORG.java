/*
 * Configures a move-type lookup limited to rows with no organisation, a given organisation, or
 * that organisation's master organisation in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class INVMOVEORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
        // A null or empty orgId from the reversed value contexts falls back to the
        // application-home orgId. That one value then fills both placeholders.
        if (orgId == null || orgId.length() == 0) {
            orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        }
        super.mandatoryClause = "SYS_FLG = 'N' AND (ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"invmoveId", "name", "moveFlg"};
    }

    public INVMOVEORG(Block b) {
        super(b);
    }
}
