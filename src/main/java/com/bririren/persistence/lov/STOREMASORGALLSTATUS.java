/*
 * Lists every store of one organisation whatever its status flag, binding orgId from findValue to
 * the single placeholder and returning storeId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STOREMASORGALLSTATUS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValue("orgId"));
        super.selectingFieldNames = new String[]{
            "storeId",
            "name"
        };
    }

    public STOREMASORGALLSTATUS(Block block) {
        super(block);
    }
}
