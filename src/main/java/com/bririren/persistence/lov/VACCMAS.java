/*
 * List-of-values source selecting accId and accName where ORG_ID equals the orgId found by
 * findValue, which is the only value bound to the single placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VACCMAS extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = 
                "ORG_ID = ?";
        super.parameters.add(
                super.findValue("orgId"));
        super.selectingFieldNames = new String[] {
            "accId","accName"
        };
    }

    public VACCMAS(Block block) {
        super(block);
    }
    
}
