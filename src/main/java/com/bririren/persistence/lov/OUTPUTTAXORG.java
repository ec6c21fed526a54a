/*
 * Same TAX_TYPE 'O' and single-organization filter as the output tax list. Here the org id is read
 * with findValue("orgId") instead of from the application home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class OUTPUTTAXORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'O'";
        super.parameters.add((super.findValue("orgId")));
        super.selectingFieldNames = new String[]{"taxId", "name"};
    }

    public OUTPUTTAXORG(Block block) {
        super(block);
    }

}
