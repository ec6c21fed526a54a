/*
 * Configures a distinct lookup that returns orgId, name, stkglId and remark rows, filtered by the
 * block's current cat4Id value.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKCAT4ORGASSIGN extends LOVDatabaseBufferingThread { 
    
    public STKCAT4ORGASSIGN(Block block) {
        super(block);
    }
      
    @Override
    boolean isDistinctQuery() {        
        return true;
    }

    @Override
    void initialize() {               
        Object cat4Id = super.findValue("cat4Id");
        super.mandatoryClause = "CAT4_ID = ?";        
        // Fills the clause's only placeholder; a null cat4Id is still added unchanged.
        super.parameters.add(cat4Id);
        super.selectingFieldNames = new String[]{"orgId", "name", "stkglId", "remark"};
    }
}
