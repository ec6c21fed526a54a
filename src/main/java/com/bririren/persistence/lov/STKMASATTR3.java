/*
 * Limits the lookup to rows matching the current stkId value, selecting stkattr3 and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKMASATTR3 extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {
        mandatoryClause = "STK_ID = ?";
        // Supplies the value for the clause's single ? placeholder.
        parameters.add(findValue("stkId"));
        selectingFieldNames = new String[] {"stkattr3", "name"};
    }
        
    public STKMASATTR3(Block block) {
        super(block);
    }
}
