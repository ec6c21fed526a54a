package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * Lists leavetypeId and name with no mandatory restriction and no bound values.
 */
public class LEAVETYPE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{"leavetypeId", "name"};
    }
    
    public LEAVETYPE(Block block) {
        super(block);
    }
    
}
