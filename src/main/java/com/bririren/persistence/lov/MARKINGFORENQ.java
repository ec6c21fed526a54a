/*
 * Configures an organisation-scoped lookup with no status filter. The single ? takes orgId from
 * the application-home context, and marking, name, vslId and the two dates are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class MARKINGFORENQ extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"marking", "name", "vslId", "startDate", "endDate"};
    }
    
    public MARKINGFORENQ(Block block) {
        super(block);
    }
}
