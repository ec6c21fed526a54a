/*
 * Configures the same active input-tax lookup as the application-home version, but searches for
 * orgId through the context names from getReversedValueContextNames and casts the result to
 * String.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class INPUTTAXORGACTIVE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'I' AND STATUS_FLG = 'A' ";
        String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
        super.parameters.add(subOrgId);
        super.selectingFieldNames = new String[]{"taxId", "name"};
    }
    
    public INPUTTAXORGACTIVE(Block b) {
        super(b);
    }
}
