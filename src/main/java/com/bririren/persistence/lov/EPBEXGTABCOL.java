/*
 * Sets an empty mandatory clause with no parameters and selects only the tableName field for each
 * row.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPBEXGTABCOL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {"tableName"};
    }

    public EPBEXGTABCOL(Block block) {
        super(block);
    }

}
