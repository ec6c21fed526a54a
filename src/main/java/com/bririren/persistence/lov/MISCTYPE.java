/*
 * Configures an unfiltered lookup with an empty clause and no parameters, selecting misctypeId and
 * name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MISCTYPE extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = ""; 
        super.selectingFieldNames = new String[]{"misctypeId", "name"};
    }
    
    public MISCTYPE(Block block) {
        super(block);
    }
}
