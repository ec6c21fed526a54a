/*
 * Lists item rows of the current organisation with their effective date. The org id is read from
 * the application-home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class PLUMASORG extends LOVDatabaseBufferingThread {
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        // This single value fills the one `?` in "ORG_ID = ?".
        final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"pluId", "orgId", "effectiveDate"};
    }

    public PLUMASORG(Block block) { super(block); }
}
