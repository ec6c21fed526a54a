/*
 * Lists active departments (STATUS_FLG 'A') of the org found in the application-home context,
 * returning id, both names and org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class DEPT extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        // One parameter for the single placeholder.
        super.parameters.add(super.findValueIn(
                "orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] { 
                "deptId", "name", "deptName", "orgId"};
    }
    
    public DEPT(Block block) {
        super(block);
    }
}
