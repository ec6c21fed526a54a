/*
 * List-of-values source with no condition text and no parameters, selecting whpackageId, name,
 * packL, packW, packH and volumn.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHPACKAGE extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {
            "whpackageId","name","packL","packW","packH","volumn"
        };  
    }

    public WHPACKAGE(Block block) {
        super(block);
    }
    
}
