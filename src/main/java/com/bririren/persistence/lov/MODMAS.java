/*
 * Sets an empty mandatory clause and adds no parameters, so the list is unfiltered, and selects
 * only modId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MODMAS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{"modId", "name"};
    }

    public MODMAS(Block block) {
        super(block);
    }
}
