/*
 * List-of-values source that sets no condition text and no parameters, and selects the userGroupId
 * and name fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class USERGRP extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {
            "userGroupId","name"
        };
    }

    public USERGRP(Block block) {
        super(block);
    }
    
}
