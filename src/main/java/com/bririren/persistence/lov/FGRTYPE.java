/*
 * Sets an empty mandatory clause with no parameters and selects fgrtypeId and description for each
 * row.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class FGRTYPE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {"fgrtypeId", "description"};
    }

    public FGRTYPE(Block block) {
        super(block);
    }

}
