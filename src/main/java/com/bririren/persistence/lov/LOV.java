/*
 * Sets up a lookup with an empty mandatory clause and no parameters, selecting lovId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class LOV extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {
        mandatoryClause = "";
        selectingFieldNames = new String[] {"lovId", "name"};
    }
        
    public LOV(Block block) {
        super(block);
    }
}
