/*
 * Lists accounts of the application-home organization that carry the main bank flag, returning
 * accId, accName and glaccgroupId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ACCMASBANK extends LOVDatabaseBufferingThread {

    public ACCMASBANK(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND MAIN_BANK_FLG = 'Y'";
        // The single orgId fills the only placeholder in the clause.
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
    }
}
