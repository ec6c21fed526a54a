/*
 * Sets up a stock lookup for the session location, excluding LINE_TYPE 'X', limited to rows the
 * session organisation can see, and optionally narrowed by a "STKMASLOC" category clause; it
 * selects stkId, name, model, uomId, nameLang and cat1Id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class STKMASLOC extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        // The three placeholders are filled in order by orgId, orgId again, then locId, so any
        // reordering of the clause must reorder the adds below.
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))"
                                + " AND LINE_TYPE != 'X' AND LOC_ID = ?";
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.parameters.add(locId);
        
        List<Object> feedBackParameters = new ArrayList<>();
        String uac = UserAccessControl.getCatClause(applicationHome, "STKMASLOC", feedBackParameters);
        // A null or empty clause adds no filter, and its parameters are then ignored so none are
        // left unmatched.
        if(uac != null && !uac.isEmpty()) {
            super.mandatoryClause += " AND " + uac;
            super.parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
        super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang", "cat1Id"};
    }

    // Defines constructors
    public STKMASLOC(Block block) {
        super(block);
    }
    
}
