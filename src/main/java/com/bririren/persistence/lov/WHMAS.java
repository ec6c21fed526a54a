/*
 * List-of-values source with no condition text and no parameters, selecting the whId and name
 * fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHMAS extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {
            "whId","name"
        };  
    }

    public WHMAS(Block block) {
        super(block);
    }
    
}
