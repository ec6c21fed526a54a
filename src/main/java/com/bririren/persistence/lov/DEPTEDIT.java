/*
 * Sets up a department lookup limited to active departments of the organisation found under the
 * application-home context, returning id, names and organisation.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class DEPTEDIT extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {        
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"deptId", "name","deptName", "orgId"};        
    }
    
    public DEPTEDIT(Block block) {
        super(block);
    }
    
}
