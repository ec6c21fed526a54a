/*
 * Lists locId, name and orgId across orgs. Non-admin users are limited to locations assigned to
 * them; admins get an empty clause and no bound values.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class LOCASSIGNCROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();
        if (!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?)";
            super.parameters.add(userId);
        } else super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{"locId", "name", "orgId"};
    }
    
    public LOCASSIGNCROSSORG(Block block) {
        super(block);
    }
    
}
