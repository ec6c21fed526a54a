/*
 * Lists jobtypeId and name for rows with no org, the current org, or the org's master org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class JOBTYPE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause =
            "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN " +
            "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.parameters.add(orgId);
        // The same orgId is added twice because the clause has two ? placeholders.
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"jobtypeId", "name"};
    }
    
    public JOBTYPE(Block block) {
        super(block);
    }
    
}
