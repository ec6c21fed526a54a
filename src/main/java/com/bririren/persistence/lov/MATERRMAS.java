/*
 * Restricts the list to the organisation held in the application-home context, binding that org id
 * to the one ORG_ID placeholder. It selects matErrId, description and remark.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class MATERRMAS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId",
                ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"matErrId", "description", "remark"};
    }

    public MATERRMAS(Block block) {
        super(block);
    }
}
