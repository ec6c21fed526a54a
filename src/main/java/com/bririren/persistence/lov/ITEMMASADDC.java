/*
 * Lists stock items of line type S, N or C that belong to no org (null ORG_ID only), the current
 * org or its master org. The list is narrowed further by any category clause from user access
 * control.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class ITEMMASADDC extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        super.mandatoryClause =
            "(ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN " +
            "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND LINE_TYPE IN ('S','N','C')";
        // Two additions match the two orgId placeholders in the clause.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
        // The category clause and its values are added only when it is non-empty, appended after
        // the org values to keep placeholder order.
        if (uac != null && !uac.isEmpty()) {
            super.mandatoryClause += " AND " + uac;
            super.parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
        
        super.selectingFieldNames =
                new String[]{"stkId", "name", "model", "lineType", "uomId", "nameLang"};
    }

    public ITEMMASADDC(Block block) {
        super(block);
    }
    
}
