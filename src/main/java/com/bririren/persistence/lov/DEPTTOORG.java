/*
 * Lists active departments of the org in the toOrgId value, the counterpart of DEPTFROMORG,
 * returning id, name and department name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class DEPTTOORG extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        super.parameters.add(super.findValue("toOrgId"));
        super.selectingFieldNames = new String[] { 
                "deptId", "name", "deptName" };
    }
    
    public DEPTTOORG(Block block) {
        super(block);
    }
}
