/*
 * Lists active weighing-scale devices by deviceId and name for the current organization, also
 * admitting rows with no org or rows owned by the org's master organization.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class WEIGHINGSCALEMAS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause =
                "STATUS_FLG = 'A' " +
                "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? " +
                "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
        Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // The same orgId is bound twice, once for each placeholder, in the order they appear in
        // the clause.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {
            "deviceId", "name"
        };
    }

    /** Creates a new instance of WEIGHINGSCALEMAS */
    public WEIGHINGSCALEMAS(Block block) {
        super(block);
    }

}
