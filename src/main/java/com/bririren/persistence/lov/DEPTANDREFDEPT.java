/*
 * Sets up a department lookup limited to active departments of the organisation found under the
 * application-home context. Each department is returned with its referenced department's id and
 * names.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class DEPTANDREFDEPT extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {        
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"deptId", "name","deptName", "orgId","refDeptId", "refName","refDeptName"};        
    }
    
    public DEPTANDREFDEPT(Block block) {
        super(block);
    }
    
}
