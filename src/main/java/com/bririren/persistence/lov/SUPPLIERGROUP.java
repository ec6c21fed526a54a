/*
 * Filters the supplier-group pick list to groups with no organisation, the application-home
 * organisation, or its master organisation from EP_ORG. When USERGROUPCONT is Y and the user is
 * not an admin, groups must also be linked to the user in SUPPLIERGROUP_USER.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SUPPLIERGROUP extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        ApplicationHome applicationHome = findApplicationHome();
        String homeLocId = applicationHome.getLocId();
        String homeOrgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        // The organisation used for filtering is looked up by findValueIn in the application-home
        // context. The setting below, however, is read with the home location and organisation
        // ids.
        Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);

        String userControlSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", homeLocId, homeOrgId, "USERGROUPCONT");
        if (userControlSetting != null && "Y".equals(userControlSetting) && !BusinessUtility.isAdmin(userId))
        {
            mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                    + " AND EXISTS (SELECT 1 FROM SUPPLIERGROUP_USER WHERE SUPPLIERGROUP_ID = SUPPLIERGROUP.SUPPLIERGROUP_ID AND USER_ID = ?) ";
            // The same orgId binds both organisation placeholders. userId then binds the EXISTS
            // placeholder, so this order must match the clause.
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

    public SUPPLIERGROUP(Block block)
    {
        super(block);
    }
}
