/*
 * Narrows the organization lookup to rows whose ORG_ID equals the current application home's org
 * id. It shows the same three fields as the unfiltered lookup.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ORGSELF extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String homeOrgId = applicationHome.getOrgId();
        super.mandatoryClause = "ORG_ID = ?";
        // Here the value comes from getOrgId on the application home, not from findValueIn.
        super.parameters.add(homeOrgId);
        super.selectingFieldNames = new String[]{"orgId", "name", "orgName"};
    }

    public ORGSELF(Block block) {
        super(block);
    }

}
