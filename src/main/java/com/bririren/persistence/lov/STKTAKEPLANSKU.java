/*
 * Restricts a lookup to rows whose ORG_ID is null, empty, the orgId from the application-home
 * context, or that org's MAS_ORG_ID in EP_ORG, selecting skuplanId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKTAKEPLANSKU extends LOVDatabaseBufferingThread {
    @Override
    void initialize(){
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        // The same id goes in twice, once for each placeholder, in clause order.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"skuplanId","name"};
    }
    
    public STKTAKEPLANSKU(Block block) {
        super(block);
    }
}
