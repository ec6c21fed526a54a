/*
 * Selects the record key plus location and user ids and names, setting no filter clause or
 * parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class LOCUSER extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.selectingFieldNames = new String[]{"recKey", "locId", "locName",
            "userId", "userName"};
    }

    public LOCUSER(Block block) {
        super(block);
    }
}
