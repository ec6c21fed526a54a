/*
 * Builds the filter for a customer lookup list: only rows of the context's organisation that have
 * a class, narrowed further by the customer category access clause when one is returned. It then
 * selects four customer fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class CUSTOMERFORCLASS extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {
        
        ApplicationHome applicationHome = super.findApplicationHome();
        
        super.mandatoryClause = "ORG_ID = ?";
        // The org id is added right after the clause gains its ?, so the parameter order matches
        // the placeholder order.
        String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
        super.parameters.add(subOrgId);
        super.mandatoryClause  += " AND CLASS_ID IS NOT NULL";
        
            List<Object> feedBackParameters = new ArrayList<Object>();
            String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER",feedBackParameters );
            if(uac!=null && !uac.isEmpty()){
                super.mandatoryClause += " AND "+uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();

        super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "classId"};
        
    }
    
    public CUSTOMERFORCLASS(Block block) {
        super(block);
    }
    
}
