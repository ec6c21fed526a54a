/*
 * Lists categories of the application-home organization, filtering on ORG_ID equality and
 * returning catId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ASSETCAT extends LOVDatabaseBufferingThread {

    public ASSETCAT(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        // This orgId fills the single placeholder.
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"catId", "name"};
    }
}
