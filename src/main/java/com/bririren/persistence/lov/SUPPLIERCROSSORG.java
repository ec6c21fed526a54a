/*
 * Filters the supplier pick list across organisations. Non-admins are limited to organisations
 * reached through their assigned locations, while admins start with an empty clause. Any
 * supplier-category access clause from UserAccessControl is then ANDed on. Each row shows supplier
 * id, name and nameLang.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class SUPPLIERCROSSORG extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        ApplicationHome applicationHome = findApplicationHome();
        String userId = applicationHome.getUserId();
        if (!BusinessUtility.isAdmin(userId))
        {
            mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            parameters.add(applicationHome.getUserId());
        }
        else
        {
            mandatoryClause = "";
        }
        
        List<Object> feedBackParameters = new ArrayList<>();
        // feedBackParameters collects the values that go with the returned clause. They are
        // appended after the user id because the access clause comes after the organisation
        // condition.
        String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
        if (uac != null && !uac.isEmpty())
        {
            // For an admin the clause is empty, and joining with AND would leave a leading AND. In
            // that case the access clause stands alone.
            mandatoryClause = mandatoryClause == null || mandatoryClause.length() == 0?
                    uac
                    :
                    (mandatoryClause + " AND " + uac);
                    parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
        
        selectingFieldNames = new String[]{
            "suppId"
            ,"name"
            ,"nameLang"
        };
    }

    public SUPPLIERCROSSORG(Block block)
    {
        super(block);
    }
}
