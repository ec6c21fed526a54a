/*
 * Builds the level-4 category list for the current organisation, and can narrow it per user. The
 * USERCAT4CONT setting decides whether the links in STKCAT4_USER apply, and admins always skip
 * that narrowing. The list selects cat3Id as well as the id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKCAT4 extends LOVDatabaseBufferingThread {

    /**
     * Applies the user cat4 filter control for non-admin users
     * when the USERCAT4CONT setting is enabled.
     */
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // Only the exact value "Y" turns the control on. Null or any other text leaves it off.
        String usercat4contsetting = BusinessUtility.getAppSetting("STKCAT4", applicationHome.getLocId(), 
                applicationHome.getOrgId(), "USERCAT4CONT");
        String userId = applicationHome.getUserId();
        if("Y".equals(usercat4contsetting) && !BusinessUtility.isAdmin(userId)) {
            // A category with no STKCAT4_USER rows stays open to every user. A category with any
            // such row shows only to the users listed against it.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND "
                                    + "(NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKCAT4.CAT4_ID) "
                                    + "OR EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKCAT4.CAT4_ID "
                                    + "AND USER_ID = ?))";
            // The parameter order follows the placeholders: the organisation id first, then the
            // user id.
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(userId);
        } else {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        }
        super.selectingFieldNames = new String[]{"cat4Id", "name", "cat3Id"};
        return;
    }
    
    public STKCAT4(Block block) {
        super(block);
    }
}
