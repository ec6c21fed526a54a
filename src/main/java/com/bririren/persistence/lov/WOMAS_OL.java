/*
 * Lists docId, description, stkId and docDate for rows with STATUS_FLG 'E' at the application-home
 * organization and location, and sets local to false.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class WOMAS_OL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        mandatoryClause = 
            "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG = 'E'";
        Object org = this.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        Object loc = this.findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // Order must match the placeholders: org, then loc.
        parameters.add(org);
        parameters.add(loc);
        selectingFieldNames = new String[]{"docId", "description", "stkId", "docDate"};
        local = false;
    }

    public WOMAS_OL(Block block) {
        super(block);
    }
    
}
