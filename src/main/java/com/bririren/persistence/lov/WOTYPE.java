/*
 * Lists wotypeId and description for rows with no ORG_ID, the current organization's ORG_ID, or
 * that organization's MAS_ORG_ID from EP_ORG. The organization id is taken from the application
 * home.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class WOTYPE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome home = this.findApplicationHome();
        String orgId = home.getOrgId();
        mandatoryClause = 
            "(ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
        // The same organization id fills both placeholders.
        parameters.add(orgId);
        parameters.add(orgId);
        selectingFieldNames = new String[]{"wotypeId", "description"};
    }

    public WOTYPE(Block block) {
        super(block);
    }
    
}
