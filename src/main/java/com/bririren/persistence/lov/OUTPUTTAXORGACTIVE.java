/*
 * Configures the same active output-tax filter as the application-home variant. Here the orgId is
 * searched in the contexts returned by getReversedValueContextNames.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class OUTPUTTAXORGACTIVE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'O' AND STATUS_FLG = 'A' ";
        String subOrgId=(String)super.findValueIn("orgId", super.getReversedValueContextNames(), false);
        super.parameters.add(subOrgId);
        super.selectingFieldNames = new String[]{"taxId", "name"};
    }

    public OUTPUTTAXORGACTIVE(Block block) {
        super(block);
    }
}
