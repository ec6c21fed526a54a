/*
 * Builds the brand list across organisations. Admins get an empty mandatory clause and no
 * parameters. Other users are limited to brands with no organisation or with an organisation of
 * any location linked to them in EP_USER_LOC. When USERBRANDCONT is "Y", they are also limited to
 * brands open to them in STKBRAND_USER. orgId is selected with brandId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKBRANDCROSSORG extends LOVDatabaseBufferingThread {

    /**
     * Applies the user brand filter control for non-admin users
     * when the USERBRANDCONT setting is enabled.
     */
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND", applicationHome.getLocId(), 
                applicationHome.getOrgId(), "USERBRANDCONT");
        String userId = applicationHome.getUserId();
        // The admin check comes first, so the setting read above changes nothing for admins.
        if(!BusinessUtility.isAdmin(userId)) {
            if("Y".equals(userbrandcontsetting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, "
                        + "EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) AND "
                        + "(NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID) "
                        + "OR EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID AND USER_ID = ?))";
                // userId fills both placeholders in order: first the EP_USER_LOC lookup, then the
                // STKBRAND_USER match.
                super.parameters.add(userId);
                super.parameters.add(userId);
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, "
                    + "EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(userId);
            }
        } else {
            super.mandatoryClause = "";
        }
        super.selectingFieldNames = new String[]{"brandId", "name", "orgId"};
        return;
    }
    
    public STKBRANDCROSSORG(Block block) {
        super(block);
    }
}
