/*
 * Lists a location's recKey, name, address and contact fields for rows of the current org only.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class LOCFORORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(orgId);
        super.selectingFieldNames = 
                new String[]{"recKey", "name", "address1", "address2", "address3", "address4", "cityId", "stateId", 
                    "countryId", "postalcode", "phone", "fax"};
    }
    
    public LOCFORORG(Block block) {
        super(block);
    }
    
}
