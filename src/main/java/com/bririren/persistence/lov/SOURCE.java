/*
 * Sets up a lookup of sourceId and name rows visible to the current organisation. These are rows
 * with no organisation, rows of the organisation itself, and rows of its master organisations
 * according to EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class SOURCE extends LOVDatabaseBufferingThread {

    public SOURCE(Block searchingBlock) {
        super(searchingBlock);
    }

    void initialize() {
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // The same orgId fills both placeholders.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"sourceId", "name"};
    }
}
