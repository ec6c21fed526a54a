/*
 * Lists the address rows of one supplier within the current organisation, returning a record key
 * plus name, address lines, city, state, country and zone ids, postal code, phone and fax.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class SUPPLIERADDR extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        // suppId comes from findValue and orgId from the ApplicationHome. They are added in the
        // order SUPP_ID then ORG_ID to match the placeholders.
        super.mandatoryClause = "SUPP_ID = ? AND ORG_ID = ?";
        super.parameters.add(super.findValue("suppId"));
        super.parameters.add(orgId);

        super.selectingFieldNames = new String[]{
            "recKey",
            "name",
            "address1",
            "address2",
            "address3",
            "address4",
            "cityId",
            "stateId",
            "countryId",
            "zoneId",
            "postalcode",
            "phone",
            "fax"
        };
    }

    public SUPPLIERADDR(Block block) {
        super(block);
    }
}
