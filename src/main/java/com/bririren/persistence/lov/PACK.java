/*
 * Pack lookup with no mandatory filter, selecting only packId and packName.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PACK extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{"packId", "packName"};
    }

    public PACK(Block block) {
        super(block);
    }

}
