/*
 * Lists suppliers of one organisation, whose id is the value found under inOrgId rather than the
 * signed-in organisation. The list is narrowed further by any supplier-category access clause, and
 * each row shows id, name and nameLang.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class SUPPLIERINORG extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        ApplicationHome applicationHome = findApplicationHome();
        
        mandatoryClause = "ORG_ID = ?";
        
        parameters.add(findValue("inOrgId"));
        
        List<Object> feedBackParameters = new ArrayList<>();
        // The clause's values go after the inOrgId parameter because the clause follows the ORG_ID
        // condition. The scratch list is cleared afterwards.
        String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
        if (uac != null && !uac.isEmpty())
        {
            mandatoryClause = mandatoryClause
                    + " AND "
                    + uac;
                    parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
        
        selectingFieldNames = new String[]{
            "suppId"
            ,"name"
            ,"nameLang"
        };
    }

    public SUPPLIERINORG(Block block)
    {
        super(block);
    }
}
