/*
 * Lists ACCINDEX 'D' accounts for the organization whose orgId findValue returns, showing accId,
 * accName and glaccgroupId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCMASORG extends LOVDatabaseBufferingThread {

    public ACCMASORG(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND ACCINDEX = 'D'";
        super.parameters.add(super.findValue("orgId"));
        super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
    }
}
