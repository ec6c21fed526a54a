/*
 * Lists ACCINDEX 'D' accounts belonging to the organization given by the toOrgId value, returning
 * accId, accName and glaccgroupId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCMASTOORG extends LOVDatabaseBufferingThread {

    public ACCMASTOORG(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND ACCINDEX = 'D'";
        super.parameters.add(super.findValue("toOrgId"));
        super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
    }
}
