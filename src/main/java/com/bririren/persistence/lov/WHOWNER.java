/*
 * List-of-values source that sets no condition text and no parameters, and selects the whownerId
 * and name fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHOWNER extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = "";  
        super.selectingFieldNames = new String[] {
            "whownerId","name"
        };
    }

    public WHOWNER(Block block) {
        super(block);
    }
    
}
