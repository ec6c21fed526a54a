/*
 * List-of-values source selecting teamId, name and termUserId for rows with a null or empty
 * ORG_ID, the application-home orgId, or that org's MAS_ORG_ID in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class WFTEAM extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = 
                "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // The clause has two placeholders and both take orgId, so the same value is added twice,
        // in clause order.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {
            "teamId","name","termUserId"
        };  
    }

    public WFTEAM(Block block) {
        super(block);
    }
    
}
