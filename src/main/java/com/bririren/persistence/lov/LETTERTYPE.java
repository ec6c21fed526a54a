package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * Lists letterId and subject with no mandatory restriction and no bound values.
 */
public class LETTERTYPE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{"letterId", "subject"};
    }
    
    public LETTERTYPE(Block block) {
        super(block);
    }
    
}
