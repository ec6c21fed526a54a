/*
 * Sets an empty mandatory clause with no parameters and lists stkmassaleId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * Stock Code Sale Relation.
 */
public class STKMASSALE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        // No org, status or access filter is added here.
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{"stkmassaleId", "name"};
    }

    public STKMASSALE(Block block) {
        super(block);
    }
}
