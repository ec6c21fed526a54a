/*
 * Lists the supplier categories of the organisation, returning suppliercatId and name. The
 * application setting USERCATCONT for SUPPLIERCAT, read for the user's location and organisation,
 * turns on a per-user restriction through SUPPLIERCAT_USER. Admin users bypass that restriction.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SUPPLIERCAT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String locId = applicationHome.getLocId();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();

        String userControlSetting = BusinessUtility.getAppSetting(
                "SUPPLIERCAT", locId, orgId, "USERCATCONT");
        // Example: a setting of 'Y' with a non-admin user gives two parameters, orgId and userId.
        // A setting of 'N', a null setting or an admin user falls to the single orgId filter.
        if (userControlSetting != null && "Y".equals(userControlSetting)
                && !BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "ORG_ID = ?  AND EXISTS (SELECT 1 FROM "
                    + "SUPPLIERCAT_USER WHERE SUPPLIERCAT_ID = SUPPLIERCAT.SUPPLIERCAT_ID AND USER_ID = ?) ";

            super.parameters.add(orgId);
            super.parameters.add(userId);
            super.selectingFieldNames = new String[]{
                "suppliercatId",
                "name"
            };
        } else {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{
                "suppliercatId",
                "name"
            };
        }
    }

    public SUPPLIERCAT(Block block) {
        super(block);
    }
}
