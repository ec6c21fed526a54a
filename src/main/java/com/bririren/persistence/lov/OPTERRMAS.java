/*
 * Configures a list-of-values lookup limited to the organisation held in the application-home
 * context, and returns the optErrId, description and remark fields for the given block.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class OPTERRMAS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"optErrId", "description", "remark"};
    }

    public OPTERRMAS(Block block) {
        super(block);
    }
}
