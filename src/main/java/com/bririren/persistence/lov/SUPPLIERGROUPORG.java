/*
 * Filters the supplier-group pick list to groups with no organisation, the given organisation, or
 * its master in EP_ORG. When USERGROUPCONT is Y for the home location and organisation and the
 * user is not an admin, groups must also be linked to the user in SUPPLIERGROUP_USER.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SUPPLIERGROUPORG extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        ApplicationHome applicationHome = findApplicationHome();
        String homeLocId = applicationHome.getLocId();
        String homeOrgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        // orgId is searched in the contexts named by getReversedValueContextNames, not only the
        // application-home context. Because of the cast, a non-String value there throws
        // ClassCastException.
        String orgId = (String) findValueIn("orgId", getReversedValueContextNames(), false);

        String userControlSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", homeLocId, homeOrgId, "USERGROUPCONT");
        if (userControlSetting != null && "Y".equals(userControlSetting) && !BusinessUtility.isAdmin(userId))
        {
            mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                    + " AND EXISTS (SELECT 1 FROM SUPPLIERGROUP_USER WHERE SUPPLIERGROUP_ID = SUPPLIERGROUP.SUPPLIERGROUP_ID AND USER_ID = ?) ";
            // The same orgId binds both organisation placeholders, and userId binds the EXISTS
            // placeholder last.
            parameters.add(orgId);
            parameters.add(orgId);
            parameters.add(userId);
            
        }
        else
        {
            mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            parameters.add(orgId);
            parameters.add(orgId);
        }
        selectingFieldNames = new String[]{
            "suppliergroupId"
            ,"name"
        };
    }

    public SUPPLIERGROUPORG(Block block)
    {
        super(block);
    }
}
