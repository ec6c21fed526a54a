/*
 * Lists rows whose WHOWNER_ID equals the whownerId value from findValue, returning supp3plId and
 * name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SUPPLIER3PL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "WHOWNER_ID = ?";
        super.parameters.add(super.findValue("whownerId"));
        super.selectingFieldNames = new String[]{
            "supp3plId",
            "name"
        };
    }

    public SUPPLIER3PL(Block block) {
        super(block);
    }
}
