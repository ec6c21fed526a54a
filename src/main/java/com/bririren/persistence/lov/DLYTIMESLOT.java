package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class DLYTIMESLOT extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        // Type 'A' time slots of the home org, with no status filter.
        super.mandatoryClause = "ORG_ID = ? AND TYPE = 'A'";
        super.parameters.add(super.findValueIn(
                "orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] { 
                "dlyZoneId", "name"};
    }
    
    public DLYTIMESLOT(Block block) {
        super(block);
    }
}
