/*
 * Lists locId, name, locName and orgId with no mandatory restriction and no bound values.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class LOC extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{"locId", "name", "locName", "orgId"};
    }
    
    public LOC(Block block) {
        super(block);
    }
    
}
