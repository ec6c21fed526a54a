/*
 * Builds the STKATTR5 list across organisations. Admins get an empty mandatory clause. Other users
 * see rows with no organisation, or with an organisation of any location linked to them in
 * EP_USER_LOC. orgId is selected with the id and name, since the rows can come from several
 * organisations.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKATTR5CROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();
        if(!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, "
                + "EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            // This binds the single placeholder, EP_USER_LOC.USER_ID = ?. The admin branch adds no
            // parameter because its clause has none.
            super.parameters.add(applicationHome.getUserId());
        } else {
            super.mandatoryClause = "";
        }
        super.selectingFieldNames = new String[]{"stkattr5Id", "name", "orgId"};
        return;
    }
    
    public STKATTR5CROSSORG(Block block) {
        super(block);
    }
}
