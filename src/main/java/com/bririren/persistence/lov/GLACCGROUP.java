/*
 * Selects glaccgroupId, name and accType for rows with a null org, an empty org, the
 * application-home org, or that org's master org in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class GLACCGROUP extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // The org id is added once for each placeholder, in clause order: first the direct match,
        // then the subquery.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {"glaccgroupId", "name", "accType"};
    }

    public GLACCGROUP(Block block) {
        super(block);
    }

}
