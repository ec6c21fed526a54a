/*
 * Sets up a lookup that returns payGroupId and name for rows whose ORG_ID equals the organisation
 * found in the application home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSPAYGRP extends LOVDatabaseBufferingThread {

    void initialize() {
        this.mandatoryClause = "ORG_ID = ?";
        // The clause has one placeholder, so exactly one parameter is bound.
        this.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        this.selectingFieldNames = new String[]{"payGroupId", "name"};
    }

    public POSPAYGRP(Block block) {
        super(block);
    }
}
