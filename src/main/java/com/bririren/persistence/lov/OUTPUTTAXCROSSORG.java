/*
 * Lists TAX_TYPE 'O' tax codes across organizations and also returns orgId. Admins see all of
 * them; other users see only codes of organizations owning a location assigned to them in
 * EP_USER_LOC.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class OUTPUTTAXCROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();
        // Only the non-admin branch has a placeholder, so only that branch adds the user id as a
        // parameter.
        if (!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "TAX_TYPE = 'O' AND ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            super.parameters.add(applicationHome.getUserId());
        } else {
            super.mandatoryClause = "TAX_TYPE = 'O'";
        }
        super.selectingFieldNames = new String[]{"taxId", "name", "orgId"};
    }

    public OUTPUTTAXCROSSORG(Block block) {
        super(block);
    }

}
