/*
 * Selects cities for the bean's delivery state, also keeping cities with no state, and sets no
 * condition at all when no delivery state is given.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * Cities for a delivery address: those of the delivery state (the bean's dstateId) and those with
 * no state; every city when no delivery state is given.
 */
public class DCITY extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        Object stateId = super.findValue("dstateId");
        // A missing value and one whose text is empty are treated alike, and both leave the whole
        // city list unfiltered.
        if (stateId != null && stateId.toString().length() != 0) {
            // The state value goes to LIKE as it is, so it matches exactly unless it holds SQL
            // wildcard characters; the two other terms keep cities whose STATE_ID is null or
            // empty.
            super.mandatoryClause = "STATE_ID IS NULL OR STATE_ID = '' OR STATE_ID LIKE ?";
            super.parameters.add(stateId.toString());
        }
        super.selectingFieldNames = new String[]{"cityId", "name", "stateId", "countryId"};
    }

    public DCITY(Block block) {
        super(block);
    }
}
