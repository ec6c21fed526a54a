/*
 * Lists active departments of the org held in the fromOrgId value, returning id, name and
 * department name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class DEPTFROMORG extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        // Read with findValue, not from the application-home context.
        super.parameters.add(super.findValue("fromOrgId"));
        super.selectingFieldNames = new String[] { 
                "deptId", "name", "deptName" };
    }
    
    public DEPTFROMORG(Block block) {
        super(block);
    }
}
