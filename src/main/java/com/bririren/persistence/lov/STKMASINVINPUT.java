/*
 * Builds the filter for a stock lookup over rows with no org, the current org or its master org,
 * excluding LINE_TYPE 'X'. The rows are optionally limited to the status list from
 * getInvItemStatus, and any category access clause from UserAccessControl is ANDed on last.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class STKMASINVINPUT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        // The returned text is placed verbatim inside STATUS_FLG IN (...), so it has to be a ready
        // SQL value list; when it is null or empty no status condition is applied at all.
        String statusClause = BusinessUtility.getInvItemStatus(applicationHome);
        if (statusClause != null && !statusClause.isEmpty()) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                    + " AND LINE_TYPE != 'X' "
                    + " AND STATUS_FLG IN (" + statusClause + ")";
        } else {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                    + " AND LINE_TYPE != 'X'";
        }
        // Both branches carry the same two org placeholders, so the org id is bound twice
        // whichever clause was chosen.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        List<Object> feedBackParameters = new ArrayList<>();
        String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
        if (uac != null && !uac.isEmpty()) {
            super.mandatoryClause = super.mandatoryClause + " AND " + uac;
            super.parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
        super.selectingFieldNames = new String[]{"stkId", "name", "model", "uomId", "nameLang"};
    }

    public STKMASINVINPUT(Block block) {
        super(block);
    }
}
