/*
 * Selects haulierId and name for rows whose ORG_ID equals the orgId from the application-home
 * context, which is bound as the clause's only parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class HAULIER extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
super.selectingFieldNames = new String[]{"haulierId","name"};
    }

    public HAULIER(Block block) {
        super(block);
    }

}
