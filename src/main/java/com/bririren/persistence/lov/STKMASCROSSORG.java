/*
 * Configures a stock lookup through the inherited mandatoryClause, parameters and
 * selectingFieldNames. Non-admin users see only rows with no org or with an org linked to one of
 * their locations through EP_USER_LOC, and LINE_TYPE 'X' is excluded; any category access clause
 * is then ANDed on.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class STKMASCROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userId = applicationHome.getUserId();
        // Admins get no org or line-type filter from this step.
        if (!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) AND LINE_TYPE != 'X'";
            super.parameters.add(applicationHome.getUserId());
        }
        List<Object> feedBackParameters = new ArrayList<>();
        String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
        if (uac != null && !uac.isEmpty()) {
            // The null-or-empty test covers the admin path, where this method set no clause before
            // this point.
            super.mandatoryClause = (super.mandatoryClause == null || super.mandatoryClause.length() == 0) ? uac : super.mandatoryClause + " AND " + uac;
            super.parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
        super.selectingFieldNames = new String[]{"stkId", "name", "model", "uomId", "nameLang"};
    }

    public STKMASCROSSORG(Block block) {
        super(block);
    }
}
