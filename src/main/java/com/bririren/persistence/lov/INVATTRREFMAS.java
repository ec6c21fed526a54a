/*
 * Selects the ref and type columns with no condition and no parameters, so every row is listed.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The references an item attribute can carry (INVATTRREFMAS: reference and its type).
 */
public class INVATTRREFMAS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.selectingFieldNames = new String[]{"ref", "type"};
    }

    public INVATTRREFMAS(Block block) {
        super(block);
    }
}
