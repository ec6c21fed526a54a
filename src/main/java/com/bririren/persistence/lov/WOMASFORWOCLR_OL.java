/*
 * Lists docId, description, stkId and docDate for rows with STATUS_FLG 'E' or 'F' at the
 * organization and location from the application-home context, and sets local to false.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class WOMASFORWOCLR_OL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        mandatoryClause = 
            "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG IN ('E','F')";
        Object org = this.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        Object loc = this.findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // Parameters follow placeholder order: org, then loc.
        parameters.add(org);
        parameters.add(loc);
        selectingFieldNames = new String[]{"docId", "description", "stkId", "docDate"};
        local = false;
    }

    public WOMASFORWOCLR_OL(Block block) {
        super(block);
    }
    
}
