/*
 * Lists locId and name for the org ID found in the nearest value context, searched from the last
 * context back.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class LOCOFORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        String orgId =
            (String) super.findValueIn("orgId", 
                    super.getReversedValueContextNames(), false);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"locId", "name"};
    }
    
    public LOCOFORG(Block block) {
        super(block);
    }
    
}
