/*
 * Lists PLU records of the current organization, its MAS_ORG_ID, or none. They can be further
 * limited by status values from BusinessUtility.getInvItemStatus and by a category access clause.
 * Clause fragments and their values are appended in matching order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class PLUMASINV extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String statusClause = BusinessUtility.getInvItemStatus(applicationHome);
        String orgId = applicationHome.getOrgId();
        // A null or empty status text adds nothing, while a text x becomes " AND STATUS_FLG IN (x)
        // ". This fragment adds no bind values, so parameters still start with the two org ids.
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                + (statusClause == null || "".equals(statusClause) ? "" : (" AND STATUS_FLG IN (" + statusClause + ") "));
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        List<Object> feedBackParameters = new ArrayList<>();
        String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASALL", feedBackParameters);
        // Access clause values are added only together with their clause, keeping the number of
        // placeholders and values equal.
        if (uac != null && !uac.isEmpty()) {
            super.mandatoryClause += " AND " + uac;
            super.parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
        super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "uomId"};
    }

    public PLUMASINV(Block block) {
        super(block);
    }

}
