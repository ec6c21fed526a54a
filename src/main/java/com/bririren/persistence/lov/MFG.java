/*
 * Configures an organisation-scoped lookup. The clause's one ? is bound to orgId from the
 * application-home context, and mfgId and mfgRemark are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class MFG extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"mfgId", "mfgRemark"};
    }
    
    public MFG(Block block) {
        super(block);
    }
}
