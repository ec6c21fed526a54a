/*
 * Builds the filter for a shop lookup: rows whose ORG_ID is blank, equals the current organization
 * or is that organization's master, excluding TYPE 'O', returning shopId and shopName.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSSHOP3 extends LOVDatabaseBufferingThread {
    public POSSHOP3(Block requestingBlock) {
        super(requestingBlock);
    }

    @Override
    void initialize() {
        super.mandatoryClause =
                "(ORG_ID IS NULL OR ORG_ID = '' " +
                "OR ORG_ID = ? " +
                "OR ORG_ID IN " +
                "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)" +
                ") AND TYPE <> 'O'";
        // The same orgId fills both placeholders, in the order they appear.
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {"shopId", "shopName",
        };
    }
}
