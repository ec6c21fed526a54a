/*
 * Lists accounts of the application-home organization that have either the main or the sub bank
 * flag set, returning accId, accName and glaccgroupId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ACCMASBANKALL extends LOVDatabaseBufferingThread {

    public ACCMASBANKALL(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        // The parentheses keep the OR inside the ORG_ID test.
        super.mandatoryClause = "ORG_ID = ? AND (MAIN_BANK_FLG = 'Y' OR SUB_BANK_FLG = 'Y')";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
    }
}
