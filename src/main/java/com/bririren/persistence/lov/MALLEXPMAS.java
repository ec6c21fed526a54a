/*
 * Configures a lookup limited to one organisation. The clause's single ? is bound to orgId from
 * the application-home context, and mallexpId and name are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class MALLEXPMAS extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"mallexpId", "name"};
    }
    
    public MALLEXPMAS(Block block) {
        super(block);
    }
}
