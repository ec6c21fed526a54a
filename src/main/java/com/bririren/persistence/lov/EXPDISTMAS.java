/*
 * Selects refId, description and itemRef for rows that have STATUS_FLG 'A' and an ORG_ID equal to
 * the application-home orgId, which is bound as the single placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class EXPDISTMAS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] {"refId", "description", "itemRef"};
    }

    public EXPDISTMAS(Block block) {
        super(block);
    }

}
