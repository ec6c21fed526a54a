/*
 * Configures a lookup of rows that either have no organisation or belong to the current
 * organisation or to its MAS_ORG_ID in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class MLLOC extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR "
                + "ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        // The clause has two ? that take the same orgId, so it is read once and added twice, in
        // clause order.
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"mllocId", "name"};
    }
    
    public MLLOC(Block block) {
        super(block);
    }
}
