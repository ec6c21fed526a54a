/*
 * List-of-values source that sets no condition text and no parameters, and selects the undoId and
 * name fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class UNDOPOSTREASON extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {
            "undoId","name"
        };  
    }

    public UNDOPOSTREASON(Block block) {
        super(block);
    }
    
}
