/*
 * Configures a lookup of active output taxes (TAX_TYPE 'O', STATUS_FLG 'A') for the organisation
 * held in the application-home context, and lists each tax's id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class OUTPUTTAXACTIVE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'O' AND STATUS_FLG = 'A' ";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"taxId", "name"};
    }

    public OUTPUTTAXACTIVE(Block block) {
        super(block);
    }
}
