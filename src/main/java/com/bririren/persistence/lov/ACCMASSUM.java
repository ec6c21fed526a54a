/*
 * Lists ACCINDEX 'S' accounts of the application-home organization, returning accId, accName and
 * glaccgroupId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ACCMASSUM extends LOVDatabaseBufferingThread {

    public ACCMASSUM(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND ACCINDEX = 'S'";
        // This orgId fills the clause's single placeholder.
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
    }
}
