/*
 * Limits the lookup to rows of exactly the current organization, read from the application home
 * context. It shows optId, description and remark, with no shared or master-organization rows.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class OPTMAS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add((super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false)));
        super.selectingFieldNames = new String[]{"optId", "description", "remark"};
    }

    public OPTMAS(Block block) {
        super(block);
    }

}
