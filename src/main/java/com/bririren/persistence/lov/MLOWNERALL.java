/*
 * Sets up a lookup with an empty mandatory clause and no added parameters, selecting mlownerId and
 * name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLOWNERALL extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {
        mandatoryClause = "";
        selectingFieldNames = new String[] {"mlownerId", "name"};
    }
        
    public MLOWNERALL(Block block) {
        super(block);
    }
}
