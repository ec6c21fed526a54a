/*
 * Sets an empty mandatory clause with no parameters and selects forId and name for each row.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class FIFORMULAR extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {"forId", "name"};
    }

    public FIFORMULAR(Block block) {
        super(block);
    }

}
