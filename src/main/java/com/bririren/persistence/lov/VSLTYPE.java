/*
 * List-of-values source that sets no condition text and no parameters, and selects the vsltypeId
 * and name fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VSLTYPE extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = "";
        super.selectingFieldNames = new String [] {
            "vsltypeId","name"
        };
    }

    public VSLTYPE(Block block) {
        super(block);
    }
    
}
