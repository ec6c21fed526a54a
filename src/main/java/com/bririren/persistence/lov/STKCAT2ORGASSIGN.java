/*
 * Configures a distinct lookup that returns orgId, name, stkglId and remark rows, filtered by the
 * block's current cat2Id value.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKCAT2ORGASSIGN extends LOVDatabaseBufferingThread { 
    
    public STKCAT2ORGASSIGN(Block block) {
        super(block);
    }
      
    @Override
    boolean isDistinctQuery() {        
        return true;
    }

    @Override
    void initialize() {
        Object cat2Id = super.findValue("cat2Id");
        super.mandatoryClause = "CAT2_ID = ?";
        // Fills the clause's single placeholder; a null cat2Id is still added unchanged.
        super.parameters.add(cat2Id);
        super.selectingFieldNames = new String[]{"orgId", "name", "stkglId", "remark"};
    }
}
