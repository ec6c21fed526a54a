/*
 * Configures a lookup of active input-tax entries (TAX_TYPE 'I', STATUS_FLG 'A') for the
 * organisation read from the application-home context, selecting taxId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class INPUTTAXACTIVE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'I' AND STATUS_FLG = 'A' ";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"taxId", "name"};
    }
    
    public INPUTTAXACTIVE(Block b) {
        super(b);
    }
}
