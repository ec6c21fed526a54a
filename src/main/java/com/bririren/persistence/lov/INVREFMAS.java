/*
 * Sets up a ref/type lookup filtered by TYPE, taking the value of the owning context's "type"
 * field when initialize runs.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class INVREFMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.mandatoryClause = "TYPE = ?";
        super.parameters.add(super.findValue("type"));
        super.selectingFieldNames = new String[] { "ref", "type" };
    }

    public INVREFMAS(Block owner) {
        super(owner);
    }

}
