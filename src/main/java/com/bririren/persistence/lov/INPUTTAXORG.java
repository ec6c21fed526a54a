/*
 * Selects taxId and name for TAX_TYPE 'I' rows of the org given by the current orgId value, which
 * is read with findValue rather than from the application-home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class INPUTTAXORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'I'";
        super.parameters.add(super.findValue("orgId"));
        super.selectingFieldNames = new String[] {"taxId", "name"};
    }

    public INPUTTAXORG(Block block) {
        super(block);
    }

}
