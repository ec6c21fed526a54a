/*
 * Configures an organisation-scoped table lookup returning only status 'A' rows, selecting table
 * id, name and shop id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class TABLEMASEDIT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        // The status test is a literal, so orgId alone fills the one placeholder.
        super.parameters.add(super.findValueIn(
                "orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] { 
            "tableId", "name", "shopId"
        };
    }
    
    public TABLEMASEDIT(Block block) {
        super(block);
    }
}
