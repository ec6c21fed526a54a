/*
 * Lists sub-banks visible to the application-home organization for the bank given by chkBankId,
 * returning subBankId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class BANKMASSUBCHK extends LOVDatabaseBufferingThread {

    public BANKMASSUBCHK(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        // The parenthesized ORG_ID alternatives are ANDed with the BANK_ID test.
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? " +
                "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND BANK_ID = ?";
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        // This is the third parameter, filling the BANK_ID placeholder after the two orgId values.
        super.parameters.add(super.findValue("chkBankId"));
        super.selectingFieldNames = new String[]{"subBankId", "name"};
    }
}
