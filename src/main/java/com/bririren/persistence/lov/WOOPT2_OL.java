/*
 * Lists optId and description filtered by MAS_REC_KEY against the woRecKey from the reversed value
 * contexts. Rows with a null MAS_REC_KEY are used when the key is missing or zero, and both
 * branches set local to false.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.math.BigInteger;
import java.util.Arrays;

public class WOOPT2_OL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        
        String[] valueContextNames = this.getReversedValueContextNames();
        BigInteger woRecKey = (BigInteger)this.findValueIn("woRecKey", valueContextNames, false);
        Arrays.fill(valueContextNames, null);
        
        // Zero and null both choose the parameterless IS NULL clause.
        if (woRecKey == null || woRecKey.compareTo(new BigInteger("0")) == 0) {
            
            mandatoryClause = "MAS_REC_KEY IS NULL";
            selectingFieldNames = new String[]{"optId", "description"};
            local = false;
            
        } else {
            
            mandatoryClause = "MAS_REC_KEY = ?";
            parameters.add(woRecKey);
            selectingFieldNames = new String[]{"optId", "description"};
            local = false;
            
        }
        
    }

    public WOOPT2_OL(Block block) {
        super(block);
    }
    
}
