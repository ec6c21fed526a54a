/*
 * Lists every row, with no filter and no parameters, returning ecoId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ASSETECO extends LOVDatabaseBufferingThread {

    public ASSETECO(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{"ecoId", "name"};
    }
}
