/*
 * Restricts terms to the organisation found under orgId by findValue, rather than from the
 * application-home context. That value binds the only placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class TERMORG extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        mandatoryClause = "ORG_ID = ?";
        
        parameters.add(findValue("orgId"));
        
        selectingFieldNames = new String[]{
            "termId"
            ,"name"
        };
    }

    public TERMORG(Block block)
    {
        super(block);
    }
}
