/*
 * Sets up a lookup with an empty mandatory clause and no added parameters, selecting checkId and
 * name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WFCHECK extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {
        mandatoryClause = "";
        selectingFieldNames = new String[] {"checkId", "name"};
    }
        
    public WFCHECK(Block block) {
        super(block);
    }
}
