/*
 * Organization lookup with no mandatory filter, selecting orgId, name and orgName.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{"orgId", "name", "orgName"};
    }

    public ORG(Block block) {
        super(block);
    }

}
