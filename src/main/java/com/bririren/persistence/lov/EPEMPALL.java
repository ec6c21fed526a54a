/*
 * Selects empId and name for rows whose ORG_ID equals the orgId found in the application-home
 * context, which is bound as the clause's only parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class EPEMPALL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] {"empId", "name"};
    }

    public EPEMPALL(Block block) {
        super(block);
    }

}
