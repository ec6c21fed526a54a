/*
 * Configures an unfiltered lookup with an empty clause and no parameters, selecting matouttypeId
 * and description.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MATOUTTYPE extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = ""; 
        super.selectingFieldNames = new String[]{"matouttypeId", "description"};
    }
    
    public MATOUTTYPE(Block block) {
        super(block);
    }
}
