/*
 * List-of-values source that sets no condition text and no parameters, and selects the
 * whpacktypeId and name fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHPACKTYPE extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {
            "whpacktypeId","name"
        };  
    }

    public WHPACKTYPE(Block block) {
        super(block);
    }
    
}
