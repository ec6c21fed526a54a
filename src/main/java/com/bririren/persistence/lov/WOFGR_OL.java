/*
 * Sets up a list of stkId and name limited by MAS_REC_KEY. The key is the woRecKey found in the
 * reversed value contexts, and rows with a null MAS_REC_KEY are used when no such key exists.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.math.BigInteger;
import java.util.Arrays;

public class WOFGR_OL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        String[] valueContextNames = this.getReversedValueContextNames();
        BigInteger woRecKey = (BigInteger)this.findValueIn("woRecKey", valueContextNames, false);
        // Clears the name array once the lookup is done.
        Arrays.fill(valueContextNames, null);
        // Both null and zero take the IS NULL branch, which adds no parameter because that clause
        // has no placeholder.
        if (woRecKey == null || woRecKey.compareTo(new BigInteger("0")) == 0) {
            mandatoryClause = "MAS_REC_KEY IS NULL";
            selectingFieldNames = new String[]{"stkId", "name"};
            local = false;
        } else {
            mandatoryClause = "MAS_REC_KEY = ?";
            parameters.add(woRecKey);
            selectingFieldNames = new String[]{"stkId", "name"};
            local = false;
        }
    }

    public WOFGR_OL(Block block) {
        super(block);
    }
    
}
