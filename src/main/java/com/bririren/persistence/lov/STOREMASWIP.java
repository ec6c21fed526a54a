/*
 * Lists the active stores of the organisation whose STORE_TYPE is 'W', with orgId read through
 * findValueIn on the application-home context, returning storeId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STOREMASWIP extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'W'";
        super.parameters.add(
                super.findValueIn(
                "orgId",
                ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,
                false));
        super.selectingFieldNames = new String[]{
            "storeId",
            "name"
        };
    }

    public STOREMASWIP(Block block) {
        super(block);
    }
}
