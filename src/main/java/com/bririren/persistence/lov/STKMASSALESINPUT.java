/*
 * Builds the filter for a stock lookup over rows with no org, the current org or its master org,
 * excluding LINE_TYPE 'X' and 'P', then ANDs on any category access clause. The status list from
 * getSaleItemStatus is applied only outside a fixed set of app codes.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class STKMASSALESINPUT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String appCode = applicationHome.getAppCode();
        String orgId = applicationHome.getOrgId();
        String statusClause = BusinessUtility.getSaleItemStatus(applicationHome);
        // The status list is skipped for app codes INV, INVN, RNC, RNCN, RNCR and RNCRN, and also
        // when it is null or empty. For example, appCode RNC gets no STATUS_FLG condition even
        // when a list is configured.
        if (statusClause != null && !statusClause.isEmpty() && !"INV".equals(appCode) && !"INVN".equals(appCode) && !"RNCR".equals(appCode) && !"RNCRN".equals(appCode) && !"RNC".equals(appCode) && !"RNCN".equals(appCode) && !"RNCR".equals(appCode) && !"RNCRN".equals(appCode)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                    + " AND LINE_TYPE NOT IN ('X','P') "
                    + " AND STATUS_FLG IN (" + statusClause + ")";
        } else {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                    + " AND LINE_TYPE NOT IN ('X','P')";
        }
        // Either branch has two org placeholders, so orgId is bound twice.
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

    public STKMASSALESINPUT(Block block) {
        super(block);
    }
}
