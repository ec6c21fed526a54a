/*
 * Configures a lookup of rows with STATUS_FLG 'E' for the current organisation and location, both
 * read from the application-home context, and selects nine fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class GWOMAS_OL extends LOVDatabaseBufferingThread {


    @Override
    void initialize() {
        // The parameters below are added in placeholder order, orgId then locId, so reordering
        // this clause means reordering those adds.
        super.mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG = 'E'";
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        Object locId = super.findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.parameters.add(orgId);
        super.parameters.add(locId);
        super.selectingFieldNames = new String[]{"docId", "description", "stkId", "stkName", "docDate", "stkModel", "stkNameLang", "finishQty", "deptId"};
        super.local = false;
    }
    
    public GWOMAS_OL(Block b) {
        super(b);
    }
}
