/*
 * Sets up a lookup of LINE_TYPE 'N' stock rows whose ORG_ID is null, empty, the session org, or
 * its master org from EP_ORG, selecting five fields, with no category filter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKMASNON extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))"
                                + " AND LINE_TYPE = 'N'";
        // Both org placeholders take the same session orgId.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang"};
    }

    // Defines constructors
    public STKMASNON(Block block) {
        super(block);
    }
    
}
