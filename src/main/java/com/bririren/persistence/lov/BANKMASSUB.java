/*
 * Lists sub-banks of one bank that are visible to the application-home organization, whether
 * shared, its own, or owned by its master organization.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class BANKMASSUB extends LOVDatabaseBufferingThread {

    public BANKMASSUB(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        final String[] reversedValueContextNames = super.getReversedValueContextNames();
        // The bankId is searched in the reversed value context order. The cast throws
        // ClassCastException if the found value is not a String.
        final String masBankId = (String) super.findValueIn("bankId", reversedValueContextNames, false);
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? " +
                "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND BANK_ID = ?";
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        // The bank ID is added last because BANK_ID is the third placeholder, after the two orgId
        // uses.
        super.parameters.add(masBankId);
        super.selectingFieldNames = new String[]{"subBankId", "name"};
    }
}
