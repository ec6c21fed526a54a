/*
 * Lists active departments of the org in the orgId value found by findValue, unlike DEPT, which
 * reads the application-home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class DEPTORG extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        super.parameters.add(super.findValue("orgId"));
        super.selectingFieldNames = new String[] { 
                "deptId", "name", "deptName" };
    }
    
    public DEPTORG(Block block) {
        super(block);
    }
}
