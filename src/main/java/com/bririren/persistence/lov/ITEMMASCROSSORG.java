/*
 * Lists stock items across orgs. Non-admin users are limited to rows with no org, or whose org
 * owns one of their assigned locations; admins are not limited by org. Either way, a non-empty
 * category clause from user access control is ANDed on.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class ITEMMASCROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();
        // For an admin, mandatoryClause is left unset here, so it is null on each setup after
        // construction or cleanup.
        if (!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN " + 
                "(SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND " +
                "EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
            super.parameters.add(applicationHome.getUserId());
        }
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
        if (uac != null && !uac.isEmpty()) {
            // A null or empty clause (the admin case) takes the category clause alone, so the
            // result does not start with a bare AND.
            super.mandatoryClause = super.mandatoryClause == null || super.mandatoryClause.length() == 0 ? uac : 
                super.mandatoryClause + " AND " + uac;
            super.parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
    
        super.selectingFieldNames =
                new String[]{"stkId", "name", "model", "lineType", "uomId", "nameLang"};
    }
    
    public ITEMMASCROSSORG(Block block) {
        super(block);
    }
    
}
