/*
 * Configures a tax lookup for the current organisation that returns only status 'A' rows with
 * their tax id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class TAXACTIVE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        // orgId is read from the application-home context and binds the lone placeholder.
        super.parameters.add(super.findValueIn(
                "orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] { 
            "taxId", "name"
        };
    }
    
    public TAXACTIVE(Block block) {
        super(block);
    }
}
