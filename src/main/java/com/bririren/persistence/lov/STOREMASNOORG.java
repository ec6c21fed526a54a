/*
 * Lists every active store, with no organisation filter and no parameters, returning storeId and
 * name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STOREMASNOORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "STATUS_FLG = 'A'";
        super.selectingFieldNames = new String[]{
            "storeId",
            "name"
        };
    }

    public STOREMASNOORG(Block block) {
        super(block);
    }
}
