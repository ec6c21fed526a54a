/*
 * Prepares a category-7 lookup filtered by organization and TYPE. When USERCAT7CONT under STKCAT7
 * is "Y" and the user is not an admin, it also filters by per-user assignments in STKCAT7_USER.
 * Key and name are the selected fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class NONSTKSTKCAT7 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT7CONT");
        String userId = applicationHome.getUserId();
        // For example, user U sees category C if STKCAT7_USER has no row for C, or has a row for C
        // with USER_ID U. Admins skip this check even when the setting is "Y".
        if ("Y".equals(usercat7contsetting) && !BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)  "
                    + "AND TYPE IN ('A', 'N') "
                    + "AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKCAT7.CAT7_ID) "
                    + "OR EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKCAT7.CAT7_ID AND USER_ID = ?))";
            // The org id binds the first placeholder and userId the one inside the EXISTS
            // subquery.
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(userId);
        } else {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND TYPE IN ('A', 'N')";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        }
        super.selectingFieldNames = new String[]{"cat7Id", "name"};
    }

    public NONSTKSTKCAT7(Block block) {
        super(block);
    }

}
