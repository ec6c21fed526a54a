/*
 * Configures a LOV of work orders by overriding initialize(). It binds the organisation and
 * location of the application home, keeps only STATUS_FLG E, and selects document number,
 * description, stock id and document date.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

/**
 * The work orders of the home organisation and location that are open for reporting (status E),
 * for operation reports.
 */
public class WORPTA_OL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG = 'E'";
        // Added in placeholder order: orgId for ORG_ID first, then locId for LOC_ID.
        parameters.add(this.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        parameters.add(this.findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        selectingFieldNames = new String[]{"docId", "description", "stkId", "docDate"};
        local = false;
    }

    public WORPTA_OL(Block block) {
        super(block);
    }
}
