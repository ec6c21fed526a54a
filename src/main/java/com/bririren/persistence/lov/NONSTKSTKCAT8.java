/*
 * Produces the filter, bind values and displayed fields for a category-8 lookup. A "Y" value of
 * USERCAT8CONT in STKCAT8 applies per-user visibility from STKCAT8_USER to non-admin users, and
 * every other case keeps only the organization and TYPE conditions.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class NONSTKSTKCAT8 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT8CONT");
        String userId = applicationHome.getUserId();
        // Under per-user control, categories without STKCAT8_USER rows are open to everyone, while
        // those with rows are shown only to the listed users.
        if ("Y".equals(usercat8contsetting) && !BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)  "
                    + "AND TYPE IN ('A', 'N') "
                    + "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKCAT8.CAT8_ID) "
                    + "OR EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKCAT8.CAT8_ID AND USER_ID = ?))";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(userId);
        } else {
            // This branch has a single placeholder, so exactly one value is added.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND TYPE IN ('A', 'N')";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        }
        super.selectingFieldNames = new String[]{"cat8Id", "name"};
    }

    public NONSTKSTKCAT8(Block block) {
        super(block);
    }

}
