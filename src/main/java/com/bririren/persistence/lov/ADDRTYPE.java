/*
 * Lists every row, with no filter and no parameters, returning addrId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ADDRTYPE extends LOVDatabaseBufferingThread {

    public ADDRTYPE(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{"addrId", "name"};
    }
}
