/*
 * Configures an unfiltered lookup with an empty clause and no parameters, selecting portId and
 * name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLPORT extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = ""; 
        super.selectingFieldNames = new String[]{"portId", "name"};
    }
    
    public MLPORT(Block block) {
        super(block);
    }
}
