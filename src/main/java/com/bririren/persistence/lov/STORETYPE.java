/*
 * Lists the store types of the organisation, binding the org id taken directly from the
 * ApplicationHome object to the single placeholder and returning storetypeId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STORETYPE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();

        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(applicationHome.getOrgId());

        super.selectingFieldNames = new String[]{
            "storetypeId",
            "name"
        };
    }

    public STORETYPE(Block block) {
        super(block);
    }
}
