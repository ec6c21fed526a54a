/*
 * Lists active employees of the org in the orgId value found by findValue, returning id, names and
 * department.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EMPORG extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        super.parameters.add(super.findValue("orgId"));
        super.selectingFieldNames = new String[] { 
                "empId", "name", "nameLang", "deptId" };
    }
    
    public EMPORG(Block block) {
        super(block);
    }
}
