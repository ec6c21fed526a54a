/*
 * Looks up documents for the current organization and location with no status filter, returning
 * description, stock item, date, finished quantity and department.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class WOMAS2_OL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND LOC_ID = ?";
        Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        Object locId = findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // orgId then locId, matching the two placeholders in clause order; reordering would bind
        // each value to the wrong column.
        super.parameters.add(orgId);
        super.parameters.add(locId);
        super.selectingFieldNames = new String[] {
            "docId", "description", "stkId", "docDate", "stkName", "stkModel", "stkNameLang", "finishQty", "deptId"
        };
        // Clears the inherited local flag, as WGRMAS_OL does.
        super.local = false;
    }
    
    /** Creates a new instance of WOMAS2_OL */
    public WOMAS2_OL(Block block) {
        super(block);
    }

}
