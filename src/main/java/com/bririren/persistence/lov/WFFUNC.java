/*
 * List-of-values source selecting funcId and name for rows with a null or empty ORG_ID, the
 * application-home orgId, or that org's MAS_ORG_ID in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class WFFUNC extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        // Both placeholders take the orgId read above, so it is added twice, in clause order.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {
            "funcId","name"
        };
    }

    public WFFUNC(Block block) {
        super(block);
    }
    
}
