/*
 * Configures a distinct lookup that returns orgId, name, stkglId and remark rows, filtered by the
 * block's current cat1Id value.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKCAT1ORGASSIGN extends LOVDatabaseBufferingThread { 
    
    public STKCAT1ORGASSIGN(Block block) {
        super(block);
    }
      
    @Override
    boolean isDistinctQuery() {        
        return true;
    }

    @Override
    void initialize() {
        Object cat1Id = super.findValue("cat1Id");
        super.mandatoryClause = "CAT1_ID = ?";
        // Fills the clause's single placeholder; a null cat1Id is still added unchanged.
        super.parameters.add(cat1Id);
        super.selectingFieldNames = new String[]{"orgId", "name", "stkglId", "remark"};
    }
}
