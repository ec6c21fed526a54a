/*
 * Lists rows for a given organization and bank, both found through findValue, returning accId and
 * bankId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BANKMASACC extends LOVDatabaseBufferingThread {

    public BANKMASACC(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND BANK_ID = ?";
        // orgId comes before bankId to match the placeholder order.
        super.parameters.add(super.findValue("orgId"));
        super.parameters.add(super.findValue("bankId"));
        super.selectingFieldNames = new String[]{"accId", "bankId"};
    }
}
