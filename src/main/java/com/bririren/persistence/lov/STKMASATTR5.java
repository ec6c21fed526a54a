/*
 * Limits the lookup to rows matching the current stkId value, selecting stkattr5 and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKMASATTR5 extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {
        mandatoryClause = "STK_ID = ?";
        // Supplies the value for the clause's single ? placeholder.
        parameters.add(findValue("stkId"));
        selectingFieldNames = new String[] {"stkattr5", "name"};
    }
        
    public STKMASATTR5(Block block) {
        super(block);
    }
}
