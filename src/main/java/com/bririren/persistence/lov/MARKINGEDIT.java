/*
 * Lists the markings for the application-home organisation whose status flag is 'A', with their
 * vessel and date fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class MARKINGEDIT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        // The 'A' status is written into the clause as a literal, so only the org id is added to
        // the parameters, matching the single placeholder.
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        super.parameters.add(super.findValueIn("orgId",
                ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"marking", "name", "vslId",
            "vslName", "startDate", "endDate"};
    }

    public MARKINGEDIT(Block block) {
        super(block);
    }
}
