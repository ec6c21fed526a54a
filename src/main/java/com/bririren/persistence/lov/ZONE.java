/*
 * Lists zoneId and name for rows whose ORG_ID is null or empty, equals the organization from the
 * application-home context, or is that organization's MAS_ORG_ID in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ZONE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        mandatoryClause = 
            "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        Object org = this.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // Added twice, once for each placeholder.
        parameters.add(org);
        parameters.add(org);
        selectingFieldNames = new String[]{"zoneId", "name"};
    }

    public ZONE(Block block) {
        super(block);
    }
    
}
