/*
 * Sets up a stock lookup of LINE_TYPE 'S' rows visible to the session organisation, optionally
 * narrowed by a category clause that UserAccessControl builds for "STKMAS", and selects stkId,
 * name, model, uomId, nameLang and both bar codes.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class STKMASINVENQ extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        // A row qualifies if its ORG_ID is null, empty, the session org, or that org's MAS_ORG_ID
        // in EP_ORG, so both placeholders take the same orgId.
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))"
                                + " AND LINE_TYPE = 'S'";
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        
        List<Object> feedBackParameters = new ArrayList<>();
        String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
        // The returned parameters are appended only with their clause, which keeps values in
        // placeholder order.
        if(uac != null && !uac.isEmpty()) {
            super.mandatoryClause += " AND " + uac;
            super.parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
        super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId",
                                                    "nameLang", "barCode1", "barCode2"};
    }

    // Defines constructors
    public STKMASINVENQ(Block block) {
        super(block);
    }
    
}
