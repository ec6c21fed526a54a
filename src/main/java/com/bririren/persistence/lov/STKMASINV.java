/*
 * Limits a stock lookup to rows with no org, the current org or that org's master org from EP_ORG,
 * with LINE_TYPE 'S' and STATUS_FLG other than 'I', then ANDs on any category access clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class STKMASINV extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND LINE_TYPE = 'S' AND STATUS_FLG != 'I'";
        // The org id is added twice because the clause has two placeholders, one for the direct
        // match and one for the EP_ORG subquery.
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

    public STKMASINV(Block block) {
        super(block);
    }
}
