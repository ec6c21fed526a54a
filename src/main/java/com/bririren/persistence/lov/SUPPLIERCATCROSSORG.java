/*
 * Builds the filter for a supplier-category pick list that spans organisations. Non-admin users
 * see only categories of organisations reached through their assigned locations. When the
 * USERCATCONT setting is Y, they also see only categories linked to them in SUPPLIERCAT_USER.
 * Admins get an empty clause. Each ? in mandatoryClause takes the next entry of parameters, in
 * order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SUPPLIERCATCROSSORG extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        ApplicationHome applicationHome = findApplicationHome();
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        String userId = applicationHome.getUserId();
        // The setting is read for the current location and organisation from ApplicationHome. The
        // per-user category restriction therefore depends on where the user is logged in.
        String usercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", locId, orgId, "USERCATCONT");
        if (usercontSetting != null && "Y".equals(usercontSetting) && !BusinessUtility.isAdmin(userId))
        {
            mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID) "
                    + " AND EXISTS (SELECT 1 FROM SUPPLIERCAT_USER WHERE SUPPLIERCAT_ID = SUPPLIERCAT.SUPPLIERCAT_ID AND USER_ID = ?) ";
            // userId is added twice: first for the location subquery, then for the EXISTS check,
            // matching the two placeholders in that order.
            parameters.add(userId);
            parameters.add(userId);
        }
        else if (!BusinessUtility.isAdmin(userId))
        {
            mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            parameters.add(userId);
        }
        else
        {
            mandatoryClause = "";
        }
        selectingFieldNames = new String[]{
            "suppliercatId","name"
        };
    }

    public SUPPLIERCATCROSSORG(Block block)
    {
        super(block);
    }
}
