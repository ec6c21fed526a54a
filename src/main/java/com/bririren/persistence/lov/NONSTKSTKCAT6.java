/*
 * Sets up a category-6 lookup list. It picks a WHERE fragment and its bind values from the STKCAT6
 * setting USERCAT6CONT and the user's admin status, then names the fields to show.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class NONSTKSTKCAT6 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT6CONT");
        String userId = applicationHome.getUserId();
        // A "Y" setting for a non-admin user adds STKCAT6_USER checks: unassigned categories stay
        // visible, and assigned ones show only when this user is among the assignees. Any other
        // setting value, null included, takes the else branch because "Y".equals is used.
        if ("Y".equals(usercat6contsetting) && !BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)  "
                    + "AND TYPE IN ('A', 'N') "
                    + "AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID) "
                    + "OR EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID AND USER_ID = ?))"; 
            // There are two values for the two placeholders, org id before user id, and that order
            // must stay in step with the clause text.
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(userId);
        } else {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND TYPE IN ('A', 'N')";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        }
        super.selectingFieldNames = new String[]{"cat6Id", "name"};
    }

    public NONSTKSTKCAT6(Block block) {
        super(block);
    }

}
