/*
 * Lists invtrntypeId and name only for rows of the org ID found in the application home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class INVTRNTYPE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"invtrntypeId", "name"};
    }
    
    public INVTRNTYPE(Block block) {
        super(block);
    }
    
}
