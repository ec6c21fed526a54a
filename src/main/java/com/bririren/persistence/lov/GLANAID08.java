/*
 * Selects code and name for rows with GLANA_ID 'GLANAID08' whose ORG_ID is null, empty or the
 * application-home orgId. The parentheses keep every org alternative under the GLANA_ID filter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class GLANAID08 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "GLANA_ID = 'GLANAID08' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] {"code", "name"};
    }

    public GLANAID08(Block block) {
        super(block);
    }

}
