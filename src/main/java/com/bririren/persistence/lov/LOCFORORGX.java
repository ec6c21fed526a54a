/*
 * Restricts the list to the org id held by the application home, binding it to the single ORG_ID
 * placeholder. It selects the record key, location id, name and full address fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class LOCFORORGX extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();

        String orgId;
        orgId = applicationHome.getOrgId();
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"recKey", "locId", "name",
        "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId", "postalcode"};
    }

    public LOCFORORGX(Block block) {
        super(block);
    }
}
