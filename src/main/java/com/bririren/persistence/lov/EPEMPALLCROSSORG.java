/*
 * Selects empId and name. Users who are not admins see only employees in orgs reached through
 * their assigned locations, while admins get an empty mandatory clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class EPEMPALLCROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();
        // For a user who is not an admin, EP_USER_LOC maps the user id to location ids and EP_LOC
        // maps those locations to org ids. The admin branch adds no parameter.
        if (!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            super.parameters.add(applicationHome.getUserId());
        } else {
            super.mandatoryClause = "";
        }
        super.selectingFieldNames = new String[] {"empId", "name"};
    }

    public EPEMPALLCROSSORG(Block block) {
        super(block);
    }

}
