/*
 * Builds the filter for a customer-group pick list: groups with no org, the current org or that
 * org's master org, narrowed further to groups linked to the user in CUSTOMERGROUP_USER when the
 * CUSTOMERGROUP/USERGROUPCONT app setting is 'Y' and the user is not an admin. Each branch adds
 * one parameter per ? in the order the placeholders appear, and returns customergroupId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMERGROUPORG extends LOVDatabaseBufferingThread {
	
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String homeLocId = applicationHome.getLocId();
        String homeOrgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        // orgId is looked up through the value contexts in reversed order rather than taken from
        // the application home.
        String orgId = (String) super.findValueIn("orgId", 
                super.getReversedValueContextNames(), false);
        String userControlSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", 
                homeLocId, homeOrgId, "USERGROUPCONT");
        // Example: a setting of 'Y' for a non-admin gives three placeholders (org, org, user); a
        // null setting, 'N' or an admin user falls to the two-placeholder clause.
        if(userControlSetting!=null && "Y".equals(userControlSetting) && !BusinessUtility.isAdmin(userId)){
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR " +
					"ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))  AND " +
					"EXISTS (SELECT 1 FROM CUSTOMERGROUP_USER WHERE CUSTOMERGROUP_ID = CUSTOMERGROUP.CUSTOMERGROUP_ID AND USER_ID = ?) ";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.parameters.add(userId);
        }else{
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR " +
                    "ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
        }
        super.selectingFieldNames = new String[] { 
        	"customergroupId", "name"};
    }
    
    public CUSTOMERGROUPORG(Block block) {
        super(block);
    }
}
