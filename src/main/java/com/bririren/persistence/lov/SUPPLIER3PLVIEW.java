/*
 * Sets an empty mandatory clause and adds no parameters, returning supp3plId, name and whownerId
 * for each row.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SUPPLIER3PLVIEW extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{
            "supp3plId",
            "name",
            "whownerId"
        };
    }

    public SUPPLIER3PLVIEW(Block block) {
        super(block);
    }
}
