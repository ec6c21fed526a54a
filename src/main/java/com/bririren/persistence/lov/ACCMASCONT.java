/*
 * Lists accounts of the application-home organization whose CTL_ACC_FLG is 'Y', returning accId,
 * accName and glaccgroupId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ACCMASCONT extends LOVDatabaseBufferingThread {

    public ACCMASCONT(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND CTL_ACC_FLG = 'Y'";
        // This is the one parameter, matching the single placeholder.
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
    }
}
