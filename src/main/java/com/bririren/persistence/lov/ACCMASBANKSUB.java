/*
 * Lists accounts of the application-home organization that have the sub bank flag set, returning
 * accId, accName and glaccgroupId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ACCMASBANKSUB extends LOVDatabaseBufferingThread {

    public ACCMASBANKSUB(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND SUB_BANK_FLG = 'Y'";
        // This orgId fills the clause's only placeholder.
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
    }
}
