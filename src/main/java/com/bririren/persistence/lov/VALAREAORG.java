/*
 * Lists valuation areas by valareaId and name for a single organization, matched exactly on
 * ORG_ID.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VALAREAORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        // Unlike the sibling lookups, orgId comes from getReversedValueContextNames() rather than
        // the application home context, and is cast to String.
        String orgId = (String)findValueIn("orgId", getReversedValueContextNames(), false);
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {
            "valareaId", "name"
        };
    }

    /** Creates a new instance of VALAREAORG */
    public VALAREAORG(Block block) {
        super(block);
    }

}
