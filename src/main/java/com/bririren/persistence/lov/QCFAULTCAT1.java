/*
 * Builds a fault category value list of rows with no organisation, the user's organisation, or
 * that organisation's master organisation, showing faultCat1Id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class QCFAULTCAT1 extends LOVDatabaseBufferingThread {
    
    void initialize(){
        mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // The same orgId fills both placeholders: the direct match and the EP_ORG lookup of its
        // master organisation.
        parameters.add(orgId);
        parameters.add(orgId);
        String[] fixedSelectingFieldNames = {"faultCat1Id","name"};
        selectingFieldNames = fixedSelectingFieldNames;
    }
    
    public QCFAULTCAT1(Block block) {
        super(block);
    }
    
}
