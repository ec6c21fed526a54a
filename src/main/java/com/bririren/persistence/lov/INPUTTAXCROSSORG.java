/*
 * Selects taxId and name for TAX_TYPE 'I' rows in every org linked to the current user's locations
 * through EP_USER_LOC and EP_LOC.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class INPUTTAXCROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();
        // No admin branch exists here, so the user id is always bound and every user, admins
        // included, is filtered by location.
        super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID) AND TAX_TYPE = 'I'";
        super.parameters.add(userId);
        super.selectingFieldNames = new String[] {"taxId", "name"};
    }

    public INPUTTAXCROSSORG(Block block) {
        super(block);
    }

}
