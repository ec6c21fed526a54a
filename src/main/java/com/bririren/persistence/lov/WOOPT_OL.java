/*
 * Lists optId and description for option ids occurring in WOOPT, with local set to false.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WOOPT_OL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        mandatoryClause = "OPT_ID IN (SELECT OPT_ID FROM WOOPT GROUP BY OPT_ID)";
        selectingFieldNames = new String[]{"optId", "description"};
        local = false;
    }

    public WOOPT_OL(Block block) {
        super(block);
    }
    
}
