/*
 * Sets an empty mandatory clause with no parameters and selects doctypeId and name for each row.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPDOCTYPE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {"doctypeId", "name"};
    }

    public EPDOCTYPE(Block block) {
        super(block);
    }

}
