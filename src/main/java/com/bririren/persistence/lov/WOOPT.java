/*
 * Lists optId and description, restricted by a subquery to option ids that occur in WOOPT.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WOOPT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        mandatoryClause = "OPT_ID IN (SELECT OPT_ID FROM WOOPT GROUP BY OPT_ID)";
        selectingFieldNames = new String[]{"optId", "description"};
    }

    public WOOPT(Block block) {
        super(block);
    }
    
}
