/*
 * Lists locId and name for the current org. Admin users see every location in it. Other users see
 * only locations assigned to them in EP_USER_LOC.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class LOCASSIGN extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        String userId = (String) super.findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        if (BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        } else {
            super.mandatoryClause = "ORG_ID = ? AND LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?)";
            // orgId is added before userId to match the order of the two placeholders.
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(userId);
        }
        
        super.selectingFieldNames = new String[]{"locId", "name"};
    }
    
    public LOCASSIGN(Block block) {
        super(block);
    }
    
}
