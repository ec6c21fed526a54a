/*
 * Restricts a lookup to rows whose ORG_ID is null, empty, the current orgId, or that org's
 * MAS_ORG_ID in EP_ORG, selecting storecat3Id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STORECAT3ORG extends LOVDatabaseBufferingThread {
    @Override
    void initialize(){
        String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
        // The application-home value is used only if the reversed-context search gives null or an
        // empty string.
        if (orgId == null || orgId.length() == 0) orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // The outer parentheses keep the four OR alternatives as one group.
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"storecat3Id","name"};
    }
    
    public STORECAT3ORG(Block block) {
        super(block);
    }
}
