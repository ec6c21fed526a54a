/*
 * Configures an unfiltered owner lookup with an empty clause and no parameters, selecting
 * mlownerId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLOWNER2 extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = ""; 
        super.selectingFieldNames = new String[]{"mlownerId", "name"};
    }
    
    public MLOWNER2(Block block) {
        super(block);
    }
}
