/*
 * Offers tax codes of the current organization whose TAX_TYPE is 'O', with id and name. The org id
 * comes from the application home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class OUTPUTTAX extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'O'";
        super.parameters.add((super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false)));
        super.selectingFieldNames = new String[]{"taxId", "name"};
    }

    public OUTPUTTAX(Block block) {
        super(block);
    }

}
