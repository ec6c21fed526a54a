/*
 * List-of-values source that sets no condition text and no parameters, and selects the bintypeId
 * and name fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHBINTYPE extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {
            "bintypeId","name"
        };  
    }

    public WHBINTYPE(Block block) {
        super(block);
    }
    
}
