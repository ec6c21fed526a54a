/*
 * Lists the first and last names of one supplier's contacts. The supplier id comes from findValue
 * under suppId, and the list is restricted to the signed-in organisation.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class SUPPLIERCONTACT extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        ApplicationHome applicationHome = findApplicationHome();
        String orgId = applicationHome.getOrgId();
        mandatoryClause = "SUPP_ID = ? AND ORG_ID = ?";
        // suppId is added before orgId because SUPP_ID is the first placeholder in the clause.
        parameters.add(findValue("suppId"));
        parameters.add(orgId);
        selectingFieldNames = new String[]{
            "firstName","lastName"
        };
    }

    public SUPPLIERCONTACT(Block block)
    {
        super(block);
    }
}
