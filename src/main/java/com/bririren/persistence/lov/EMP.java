/*
 * Lists active employees (STATUS_FLG 'A') of the org found in the application-home context,
 * returning id, names, department and org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class EMP extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        // One parameter for the single placeholder.
        super.parameters.add(super.findValueIn(
                "orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] { 
                "empId", "name", "nameLang", "deptId", "orgId"};
    }
    
    public EMP(Block block) {
        super(block);
    }
}
