/*
 * Lists suppliers of the organisation found under orgId in the reversed value contexts. The list
 * is narrowed by any supplier-category access clause, and each row shows id, name and nameLang.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class SUPPLIERORG extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        ApplicationHome applicationHome = findApplicationHome();
        
        mandatoryClause = "ORG_ID = ?";
        
        // Because of the cast, the context value must be a String or null.
        String subOrgId = (String) findValueIn("orgId", getReversedValueContextNames(), false);
        parameters.add(subOrgId);
        
        List<Object> feedBackParameters = new ArrayList<>();
        // The clause's values are appended after subOrgId, matching the placeholder order in the
        // combined clause.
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

    public SUPPLIERORG(Block block)
    {
        super(block);
    }
}
