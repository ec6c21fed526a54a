/*
 * Builds the row filter and the displayed columns for a category-5 lookup list, chosen per user
 * when it is initialized. If the STKCAT5 setting USERCAT5CONT is "Y" and the current user is not
 * an admin, rows are also limited by STKCAT5_USER assignments. Otherwise only the organization and
 * TYPE conditions apply.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class NONSTKSTKCAT5 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT5CONT");
        String userId = applicationHome.getUserId();
        // The extra condition passes a category when no user is assigned to it, or when the
        // current user is one of its assigned users. For example, a category assigned only to
        // other users is hidden.
        if ("Y".equals(usercat5contsetting) && !BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)  "
                    + "AND TYPE IN ('A', 'N') "
                    + "AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKCAT5.CAT5_ID) "
                    + "OR EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKCAT5.CAT5_ID AND USER_ID = ?))";
            // Values are added in placeholder order: organization first, then user id.
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(userId);
        } else {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND TYPE IN ('A', 'N')";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        }
        super.selectingFieldNames = new String[]{"cat5Id", "name"};
    }

    public NONSTKSTKCAT5(Block block) {
        super(block);
    }

}
