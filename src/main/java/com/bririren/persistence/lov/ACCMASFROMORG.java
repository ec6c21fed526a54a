/*
 * Lists ACCINDEX 'D' accounts belonging to the organization given by the fromOrgId value,
 * returning accId, accName and glaccgroupId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCMASFROMORG extends LOVDatabaseBufferingThread {

    public ACCMASFROMORG(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND ACCINDEX = 'D'";
        super.parameters.add(super.findValue("fromOrgId"));
        super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
    }
}
