/*
 * Builds the brand list filter for the current organisation, and can narrow it per user. The
 * USERBRANDCONT setting, read for the current location and organisation, decides whether the
 * brand-to-user links in STKBRAND_USER apply. The clause and the parameters list are filled
 * together, one value for each ? in order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKBRAND extends LOVDatabaseBufferingThread {

    /**
     * Applies the user brand filter control for non-admin users
     * when the USERBRANDCONT setting is enabled.
     */
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // Only the exact value "Y" turns the control on. Null, "N" or "y" leave it off, and
        // "Y".equals does not fail on null.
        String userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND", applicationHome.getLocId(), 
                applicationHome.getOrgId(), "USERBRANDCONT");
        String userId = applicationHome.getUserId();
        // Both conditions must hold. For example, an admin with USERBRANDCONT set to "Y" still
        // gets the organisation-only clause.
        if("Y".equals(userbrandcontsetting) && !BusinessUtility.isAdmin(userId)) {
            // A brand with no STKBRAND_USER rows stays open to every user. A brand with any such
            // row shows only to the users listed against it.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND "
                                    + "(NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID) "
                                    + "OR EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID "
                                    + "AND USER_ID = ?))";
            // The parameter order follows the placeholders: the organisation id first, then the
            // user id.
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(userId);
        } else {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        }
        super.selectingFieldNames = new String[]{"brandId", "name"};
        return;
    }
    
    public STKBRAND(Block block) {
        super(block);
    }
    
}
