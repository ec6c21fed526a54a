/*
 * Selects taxId and name for rows that have TAX_TYPE 'I' and an ORG_ID equal to the
 * application-home orgId, which is bound as the single placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class INPUTTAX extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'I'";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] {"taxId", "name"};
    }

    public INPUTTAX(Block block) {
        super(block);
    }

}
