/*
 * Sets up a profession lookup of professionId and name, limited to rows with a blank ORG_ID, the
 * current organization or its master organization.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class PROFESSION extends LOVDatabaseBufferingThread {
    public PROFESSION(Block requestingBlock) {
        super(requestingBlock);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' "
                + "OR ORG_ID = ? "
                + "OR ORG_ID IN "
                + "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        // Both placeholders take this one orgId, in the order they appear.
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"professionId", "name",};
    }
}
