/*
 * Configures an unfiltered lookup with an empty clause and no parameters, selecting mluomId and
 * remark.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLUOM extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = ""; 
        super.selectingFieldNames = new String[]{"mluomId", "remark"};
    }
    
    public MLUOM(Block block) {
        super(block);
    }
}
