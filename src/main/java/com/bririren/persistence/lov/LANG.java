/*
 * Lists charset and description with no mandatory restriction and no bound values.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class LANG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{"charset", "description"};
    }
    
    public LANG(Block block) {
        super(block);
    }
    
}
