/*
 * Defines a list of rows for the organisation read from the application home context, leaving out
 * rows whose ACCINDEX is 'S', and names three fields to select.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ACCMASNOS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND ACCINDEX != 'S'";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));

        super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
    }

    public ACCMASNOS(Block block) {
        super(block);
    }

}
