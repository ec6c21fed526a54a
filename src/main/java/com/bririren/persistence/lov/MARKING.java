/*
 * Configures a lookup of entries with STATUS_FLG 'A' for the current organisation. The one ? is
 * bound to orgId from the application-home context, and marking, name, vslId and a start and end
 * date are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class MARKING extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"marking", "name", "vslId", "startDate", "endDate"};
    }
    
    public MARKING(Block block) {
        super(block);
    }
}
