/*
 * Chooses which organizations a user may pick. Admins get no mandatory filter, while other users
 * see only organizations that own a location linked to them in EP_USER_LOC. Both cases select the
 * same fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class ORGVIEW extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        if (isAdmin) {
            super.mandatoryClause = "";
            super.selectingFieldNames = new String[]{"orgId", "name", "orgName"};
        } else {
            // EP_LOC joins EP_USER_LOC on LOC_ID. A user linked to two locations of one
            // organization still gets that organization once, because it is an IN match on
            // distinct ids.
            super.mandatoryClause = "ORG_ID IN (SELECT DISTINCT A.ORG_ID FROM EP_LOC A, EP_USER_LOC B WHERE B.USER_ID = ? AND A.LOC_ID = B.LOC_ID)";
            super.parameters.add(applicationHome.getUserId());
            super.selectingFieldNames = new String[]{"orgId", "name", "orgName"};
        }        
    }

    public ORGVIEW(Block block) {
        super(block);
    }

}
