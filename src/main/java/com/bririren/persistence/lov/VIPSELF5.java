/*
 * List-of-values source selecting self5Id and name for rows with a null or empty ORG_ID, the
 * application-home orgId, or that org's MAS_ORG_ID in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class VIPSELF5 extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = 
                "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";

        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // Both placeholders in the clause take the same orgId, so it is added twice, in order.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {
            "self5Id","name"
        };  
    }

    public VIPSELF5(Block block) {
        super(block);
    }
    
}
