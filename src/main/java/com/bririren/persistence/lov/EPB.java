/*
 * Configures the inherited query with an empty mandatory clause and no parameters, and selects
 * epbId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPB extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {"epbId", "name"};
    }

    public EPB(Block block) {
        super(block);
    }

}
