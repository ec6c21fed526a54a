/*
 * Builds the level-1 category list across organisations. Admins get an empty mandatory clause and
 * no parameters. Other users are limited to categories with no organisation or with an
 * organisation of any location linked to them in EP_USER_LOC. When USERCAT1CONT is "Y", they are
 * also limited to categories open to them in STKCAT1_USER. orgId is selected with cat1Id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKCAT1CROSSORG extends LOVDatabaseBufferingThread {

    /**
     * Applies the user cat1 filter control for non-admin users
     * when the USERCAT1CONT setting is enabled.
     */
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String usercat1contsetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), 
                applicationHome.getOrgId(), "USERCAT1CONT");
        String userId = applicationHome.getUserId();
        // The admin check comes first, so the setting read above changes nothing for admins.
        if(!BusinessUtility.isAdmin(userId)) {
            if("Y".equals(usercat1contsetting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, "
                        + "EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                        + "AND (NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKCAT1.CAT1_ID) "
                        + "OR EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKCAT1.CAT1_ID AND USER_ID = ?))";
                // Both values come from applicationHome.getUserId(). They fill the placeholders in
                // order: first the EP_USER_LOC lookup, then the STKCAT1_USER match.
                super.parameters.add(applicationHome.getUserId());
                super.parameters.add(userId);
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, "
                    + "EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(userId);
            }
        } else {
            super.mandatoryClause = "";
        }
        super.selectingFieldNames = new String[]{"cat1Id", "name", "orgId"};
        return;
    }
    
    public STKCAT1CROSSORG(Block block) {
        super(block);
    }
}
