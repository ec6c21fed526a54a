/*
 * Lists employee groups of the org held in the orgId value found by findValue, rather than the
 * application-home org used by EMPGROUP.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EMPGROUPORG extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? ";
        super.parameters.add(
                super.findValue("orgId")
        );
        super.selectingFieldNames = new String[] { 
                "empGroupId", "name"};
    }
    
    public EMPGROUPORG(Block block) {
        super(block);
    }
}
