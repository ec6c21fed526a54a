/*
 * Configures an unfiltered lookup with an empty clause and no parameters, selecting chgId and
 * name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLCHG extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = ""; 
        super.selectingFieldNames = new String[]{"chgId", "name"};
    }
    
    public MLCHG(Block block) {
        super(block);
    }
}
