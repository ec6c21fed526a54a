/*
 * Sets up an unfiltered lookup of pmId, name and currId with duplicate rows removed.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSPMCROSS extends LOVDatabaseBufferingThread {

    void initialize() {
        // An empty clause adds no restriction and needs no parameters.
        this.mandatoryClause = "";
        this.selectingFieldNames = new String[]{"pmId", "name", "currId"};
    }

    public POSPMCROSS(Block block) {
        super(block);
    }

    boolean isDistinctQuery() {
        return true;
    }

}
