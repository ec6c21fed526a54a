/*
 * Defines a list limited to the organisation from the application home context and to STATUS_FLG
 * 'A'. It selects five fields and sets the inherited local flag to false.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class DISMANTLE_OL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG= 'A'";
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.parameters.add(orgId);

        super.selectingFieldNames = new String[]{"dismantleKey", "stkId", "name", "orgId", "uomId"};
        super.local = false;
    }

    public DISMANTLE_OL(Block block) {
        super(block);
    }

}
