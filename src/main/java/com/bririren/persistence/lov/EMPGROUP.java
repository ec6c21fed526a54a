/*
 * Lists employee groups, by id and name, of the org found in the application-home context; no
 * status filter is applied.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class EMPGROUP extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? ";
        // One parameter for the single placeholder.
        super.parameters.add(
                super.findValueIn("orgId",ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false)
        );
        super.selectingFieldNames = new String[] { 
                "empGroupId", "name"};
    }
    
    public EMPGROUP(Block block) {
        super(block);
    }
}
