/*
 * Builds the filter for a stock lookup over rows with no org, the current org or its master org.
 * It excludes LINE_TYPE 'X' and 'C' and admits LINE_TYPE 'N' only when BULK_FLG is 'N'. A status
 * condition depends on getPurItemStatus and the app code, and any category access clause is ANDed
 * on last.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class STKMASPURINPUT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        String appCode = applicationHome.getAppCode();
        String statusClause = BusinessUtility.getPurItemStatus(applicationHome);
        if (statusClause != null && !statusClause.isEmpty()) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                    + " AND LINE_TYPE NOT IN ('X','C')"
                    + " AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N')) "
                    + (BusinessUtility.isByPassPurStockStatusControl(appCode) ? " AND STATUS_FLG != 'I'" : (" AND STATUS_FLG IN (" + statusClause + ")"));
        } else {
            // With no status list there is no status condition at all, whether or not the app code
            // bypasses status control.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                    + " AND LINE_TYPE NOT IN ('X','C')"
                    + " AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N'))";
        }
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

    public STKMASPURINPUT(Block block) {
        super(block);
    }
}
