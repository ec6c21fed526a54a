/*
 * Looks up records with STATUS_FLG 'E' for the current organization and location, returning
 * document, supplier and product fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class WGRMAS_OL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG = 'E'";
        Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        Object locId = findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // Parameters bind in order to ORG_ID then LOC_ID, so swapping these two adds would cross
        // the values.
        super.parameters.add(orgId);
        super.parameters.add(locId);
        super.selectingFieldNames = new String[] {
            "docId", "docDate", "suppId", "name", "stkIdProd", "prodName", "prodModel", "prodNameLang"
        };
        // Clears the inherited local flag for this lookup.
        super.local = false;
    }

    /** Creates a new instance of WGRMAS_OL */
    public WGRMAS_OL(Block block) {
        super(block);
    }

}
