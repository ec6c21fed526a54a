/*
 * Lists the contacts (first and last name, title, position) of the shop chosen in custshopId,
 * limited to the user's home org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CUSTSHOPCONTACT extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        super.mandatoryClause = "CUST_ID = ? AND ORG_ID = ?";
        // Order matters: the shop id fills the CUST_ID placeholder first, then the home org fills
        // ORG_ID.
        super.parameters.add(super.findValue("custshopId"));
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] { 
                "firstName", "lastName", "titleId", "position"};
    }
    
    public CUSTSHOPCONTACT(Block block) {
        super(block);
    }
}
