/*
 * Lists active divisions (STATUS_FLG 'A') of the org found in the application-home context,
 * returning divId, name and divName.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class DIVISION extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        // One org id for the single placeholder.
        super.parameters.add(super.findValueIn(
                "orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] { 
                "divId", "name", "divName"};
    }
    
    public DIVISION(Block block) {
        super(block);
    }
}
