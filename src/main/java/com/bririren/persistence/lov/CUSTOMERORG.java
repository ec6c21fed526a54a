/*
 * Lists customers of one org, reading orgId through the value contexts in reversed order, and
 * appends a customer-category access clause when one is returned, yielding id, names and category.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class CUSTOMERORG extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        super.mandatoryClause = "ORG_ID = ?";
                
        String subOrgId = (String) super.findValueIn("orgId", 
        		super.getReversedValueContextNames(), false);
        super.parameters.add(subOrgId);
        
        // Filled by the access helper with values for its clause's placeholders; added after the
        // org id to keep parameter order in step with the clause.
        List<Object> feedBackParameters = new ArrayList<Object>();
        String uac = UserAccessControl.getCustomerCatClause(
                applicationHome, "CUSTOMER", feedBackParameters);
        // Without a non-empty clause, only ORG_ID = ? and its single parameter remain.
        if(uac!=null && !uac.isEmpty()) {
            super.mandatoryClause += " AND " + uac;
            super.parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
        
        super.selectingFieldNames = new String[] { 
                "custId", "name", "nameLang", "customercatId" };
    }
    
    public CUSTOMERORG(Block block) {
        super(block);
    }
}
