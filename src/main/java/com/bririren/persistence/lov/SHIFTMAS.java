/*
 * Limits the shiftId and description lookup to rows whose ORG_ID equals the session organisation
 * exactly. Rows with a null or empty ORG_ID are not listed.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class SHIFTMAS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"shiftId", "description"};
    }
    
    public SHIFTMAS(Block block) {
        super(block);
    }

}
