/*
 * List-of-values source selecting valareaId and name where ORG_ID equals the orgId read from the
 * application-home context. That orgId is added as the only parameter, matching the one
 * placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class VALAREA extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = 
                "ORG_ID = ?";
        super.parameters.add(super.findValueIn(
                "orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] {
            "valareaId","name"
        };
    }

    public VALAREA(Block block) {
        super(block);
    }
    
}
