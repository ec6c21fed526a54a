/*
 * Sets an empty mandatory clause with no parameters and selects only the tableName field for each
 * row.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPTABLE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {"tableName"};
    }

    public EPTABLE(Block block) {
        super(block);
    }

}
