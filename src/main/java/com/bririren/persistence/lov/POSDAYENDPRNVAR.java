/*
 * Configures a lookup that returns only the variable field, for rows whose TYPE equals the block's
 * current type value.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSDAYENDPRNVAR extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "TYPE = ?";
        super.parameters.add(super.findValue("type"));
        super.selectingFieldNames = new String[]{"variable"};
    }

    public POSDAYENDPRNVAR(Block block) {
        super(block);
    }
}
