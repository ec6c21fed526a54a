/*
 * Sets an empty mandatory clause with no parameters and selects userId, name and nameLang for each
 * row.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPUSER extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {"userId", "name", "nameLang"};
    }

    public EPUSER(Block block) {
        super(block);
    }

}
