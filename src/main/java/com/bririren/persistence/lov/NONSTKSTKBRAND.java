/*
 * Configures a lookup of brands with TYPE 'A' or 'N' that either have no organisation or belong to
 * the current one. The USERBRANDCONT setting of STKBRAND, read for the current location and
 * organisation, can add a per-user restriction. Admins never get the restriction.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class NONSTKSTKBRAND extends LOVDatabaseBufferingThread {    
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND", applicationHome.getLocId(), applicationHome.getOrgId(), "USERBRANDCONT");
        String userId = applicationHome.getUserId();
        // The test "Y".equals means a null or any other setting leaves the restriction off. Under
        // the restriction, a brand with no STKBRAND_USER rows stays visible to everyone, while a
        // brand with rows is shown only to users listed for it.
        if ("Y".equals(userbrandcontsetting) && !BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR "
                    + "ORG_ID = ?) AND TYPE IN ('A', 'N') AND (NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID) OR EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID AND USER_ID = ?))";        
        // Parameters follow the order of the ? marks: orgId first, then userId.
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.parameters.add(userId);
        } else {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR "
                    + "ORG_ID = ?) AND TYPE IN ('A', 'N')";        
        // The unrestricted clause has one ?, so only orgId is added.
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        }
        super.selectingFieldNames = new String[]{ "brandId", "name"};
    }
    
    public NONSTKSTKBRAND(Block block) {
        super(block);
    }
}
