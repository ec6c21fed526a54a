/*
 * Lists customers of the org held in the inOrgId value, optionally narrowed by a customer-category
 * access clause, returning id, names, category, phone numbers and org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class CUSTOMERINORG extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add( 
                super.findValue("inOrgId") );
        
        // The access helper fills this list with values for the placeholders in the clause it
        // returns; they are appended after the org id so their order matches the combined clause.
        List<Object> feedBackParameters = new ArrayList<Object>();
        String uac = UserAccessControl.getCustomerCatClause(
                applicationHome, "CUSTOMER", feedBackParameters);
        // A null or empty clause leaves the filter as ORG_ID = ? with one parameter.
        if(uac!=null && !uac.isEmpty()) {
            super.mandatoryClause += " AND " + uac;
            super.parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
        
        super.selectingFieldNames = new String[] {
                "custId", "name", "nameLang", "customercatId", 
                "phone", "smsPhone", "orgId" };
    }
    
    public CUSTOMERINORG(Block block) {
        super(block);
    }
}
