/*
 * Sets up a lookup of subPmId and name restricted to rows whose ORG_ID equals the current
 * organization exactly, with no blank or master-organization rows.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSSUBPAY extends LOVDatabaseBufferingThread {
    public POSSUBPAY(Block requestingBlock) {
        super(requestingBlock);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] {"subPmId", "name",
        };
    }
}
