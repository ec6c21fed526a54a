/*
 * Lists the active stores (STATUS_FLG 'A') of one organisation, taking orgId through findValue and
 * returning storeId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STOREMASORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        super.parameters.add(super.findValue("orgId"));
        super.selectingFieldNames = new String[]{
            "storeId",
            "name"
        };
    }

    public STOREMASORG(Block block) {
        super(block);
    }
}
