/*
 * Configures a value-list lookup filtered by organisation, selecting table id, name and shop id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class TABLEMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        // The orgId value fills the single ? placeholder in the clause above.
        super.parameters.add(super.findValueIn(
                "orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] { 
            "tableId", "name", "shopId"
        };
    }
    
    public TABLEMAS(Block block) {
        super(block);
    }
}
