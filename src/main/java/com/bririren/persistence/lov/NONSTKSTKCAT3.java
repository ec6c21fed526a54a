/*
 * Configures a lookup of third-level categories with TYPE 'A' or 'N' that either have no
 * organisation or belong to the current one. The USERCAT3CONT setting of STKCAT3, read for the
 * current location and organisation, can add a per-user restriction. Admins never get the
 * restriction.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class NONSTKSTKCAT3 extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String usercat3contsetting = BusinessUtility.getAppSetting("STKCAT3", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT3CONT");
        String userId = applicationHome.getUserId();
        // The test "Y".equals means a null or any other setting leaves the restriction off. Under
        // the restriction, a category without STKCAT3_USER rows is visible to everyone, while one
        // with rows is shown only to the users listed for it.
        if ("Y".equals(usercat3contsetting) && !BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR "
                + "ORG_ID = ?)  AND TYPE IN ('A', 'N') AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKCAT3.CAT3_ID) OR EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKCAT3.CAT3_ID AND USER_ID = ?))";
            // Parameters match the ? order: orgId first, then userId.
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(userId);
        } else {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR "
                + "ORG_ID = ?) AND TYPE IN ('A', 'N')";
        // The unrestricted clause has one ?, so only orgId is added.
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        }
        super.selectingFieldNames = new String[]{ "cat3Id", "name"};
    }
    
    public NONSTKSTKCAT3(Block block) {
        super(block);
    }
    
}
