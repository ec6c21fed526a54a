/*
 * Lists accounts of the application-home organization whose OPEN_ACC_FLG is 'Y', returning accId,
 * accName and glaccgroupId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ACCMASOPEN extends LOVDatabaseBufferingThread {

    public ACCMASOPEN(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND OPEN_ACC_FLG = 'Y'";
        // This orgId fills the single placeholder.
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
    }
}
