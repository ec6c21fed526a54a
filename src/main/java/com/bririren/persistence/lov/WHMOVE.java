/*
 * List-of-values source with no condition text and no parameters, selecting the whmoveId and name
 * fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHMOVE extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {
            "whmoveId","name"
        };  
    }

    public WHMOVE(Block block) {
        super(block);
    }
    
}
