/*
 * Configures a lookup list of repair ids, descriptions and remarks, restricted to rows whose
 * ORG_ID equals the current organization id read from the application-home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class REPAIRMAS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"repairId", "description", "remark"};
    }

    public REPAIRMAS(final Block creator) {
        super(creator);
    }
}
