/*
 * Configures an unfiltered lookup with an empty clause and no parameters, selecting matintypeId
 * and description.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MATINTYPE extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = ""; 
        super.selectingFieldNames = new String[]{"matintypeId", "description"};
    }
    
    public MATINTYPE(Block block) {
        super(block);
    }
}
