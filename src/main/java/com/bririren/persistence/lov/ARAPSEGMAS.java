/*
 * Lists segments visible to the application-home organization: rows with no ORG_ID, rows with its
 * own ORG_ID, or rows whose ORG_ID is its master organization in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ARAPSEGMAS extends LOVDatabaseBufferingThread {

    public ARAPSEGMAS(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // The same orgId is added twice, once for each placeholder in the clause.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"segId", "name"};
    }

}
