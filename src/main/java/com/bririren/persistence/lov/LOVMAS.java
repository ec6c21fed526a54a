package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * Lists lovId and lovName with no mandatory restriction and no bound values.
 */
public class LOVMAS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{"lovId", "lovName"};
    }
    
    public LOVMAS(Block block) {
        super(block);
    }
    
}
