/*
 * Configures a distinct lookup that returns orgId, name, stkglId and remark rows, filtered by the
 * block's current cat3Id value.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKCAT3ORGASSIGN extends LOVDatabaseBufferingThread { 
    
    public STKCAT3ORGASSIGN(Block block) {
        super(block);
    }
      
    @Override
    boolean isDistinctQuery() {        
        return true;
    }

    @Override
    void initialize() {                
        Object cat3Id = super.findValue("cat3Id");
        super.mandatoryClause = "CAT3_ID = ?";
        // Fills the clause's only placeholder; a null cat3Id is still added unchanged.
        super.parameters.add(cat3Id);
        super.selectingFieldNames = new String[]{"orgId", "name", "stkglId", "remark"};
    }
}
