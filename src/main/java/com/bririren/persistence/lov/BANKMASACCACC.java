/*
 * Selects the bank accounts that belong to both the record's organisation and its bank, two values
 * read from the bean when the list is set up.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * Lists the bank accounts (account number, bank, GL account, currency) of the record's bank in
 * the record's organisation.
 */
public class BANKMASACCACC extends LOVDatabaseBufferingThread {

    public BANKMASACCACC(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        // The values are added in the same order as the two placeholders, organisation first and
        // bank second; swapping them would match the wrong column.
        super.mandatoryClause = "ORG_ID = ? AND BANK_ID = ?";
        super.parameters.add(super.findValue("orgId"));
        super.parameters.add(super.findValue("bankId"));
        super.selectingFieldNames = new String[]{"bankAcc", "bankId", "accId", "currId"};
    }
}
