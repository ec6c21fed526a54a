/*
 * Lists valuation areas by valareaId and name with an empty mandatory clause, so no organization
 * filter is applied.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VALAREACROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {
            "valareaId", "name"
        };
    }

    @Override
    boolean isDistinctQuery() {
        // Requests a distinct query so duplicate valareaId and name pairs collapse into one row.
        return true;
    }

    /** Creates a new instance of VALAREACROSSORG */
    public VALAREACROSSORG(Block block) {
        super(block);
    }

}
