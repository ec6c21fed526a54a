/*
 * Builds the level-1 category list for the current organisation, and can narrow it per user. The
 * USERCAT1CONT setting, read for the current location and organisation, decides whether the
 * category-to-user links in STKCAT1_USER apply. The clause and the parameters list are filled
 * together, one value for each ? in order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKCAT1 extends LOVDatabaseBufferingThread {

    /**
     * Applies the user cat1 filter control for non-admin users
     * when the USERCAT1CONT setting is enabled.
     */
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // Only the exact value "Y" turns the control on. Null or any other text leaves it off.
        String usercat1contsetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), 
                applicationHome.getOrgId(), "USERCAT1CONT");
        String userId = applicationHome.getUserId();
        // Both conditions must hold. For example, an admin with USERCAT1CONT set to "Y" still gets
        // the organisation-only clause.
        if("Y".equals(usercat1contsetting) && !BusinessUtility.isAdmin(userId)) {
            // A category with no STKCAT1_USER rows stays open to every user. A category with any
            // such row shows only to the users listed against it.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND "
                                    + "(NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKCAT1.CAT1_ID) "
                                    + "OR EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKCAT1.CAT1_ID "
                                    + "AND USER_ID = ?))";
            // The parameter order follows the placeholders: the organisation id first, then the
            // user id.
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(userId);
        } else {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        }
        super.selectingFieldNames = new String[]{"cat1Id", "name"};
        return;
    }
    
    public STKCAT1(Block block) {
        super(block);
    }
}
