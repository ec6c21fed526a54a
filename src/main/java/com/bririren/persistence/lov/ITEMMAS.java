/*
 * Lists stock items of line type S or N that belong to no org, the current org or its master org.
 * The list is narrowed further by any category clause from user access control.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class ITEMMAS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        super.mandatoryClause =
            "(ORG_ID IS NULL OR ORG_ID = ''  OR ORG_ID = ? OR ORG_ID IN " +
            "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND LINE_TYPE IN ('S','N')";
        // Two additions match the two orgId placeholders in the clause.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        // getCatClause returns the extra clause and puts its bound values in feedBackParameters.
        String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
        if (uac != null && !uac.isEmpty()) {
            super.mandatoryClause += " AND " + uac;
            // These values go after the org values, matching the placeholder order in the combined
            // clause.
            super.parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
        
        super.selectingFieldNames =
                new String[]{"stkId", "name", "model", "lineType", "uomId", "nameLang"};
    }
    
    public ITEMMAS(Block block) {
        super(block);
    }
    
}
