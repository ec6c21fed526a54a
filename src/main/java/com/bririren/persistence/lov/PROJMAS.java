/*
 * Builds a project lookup of projId and name from criteria objects instead of literal SQL. An
 * organization condition ORs the orgId field with a master-organization subquery, and it is ANDed
 * with a status condition excluding B. SQLUtility turns each group into clause text using
 * super.parameters, and the two clauses are joined with AND.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.SQLUtility;

public class PROJMAS extends LOVDatabaseBufferingThread {
    public PROJMAS(Block requestingBlock) {
        super(requestingBlock);
    }

    @Override
    void initialize() {
        String orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setIncludingNull(true);
        orgIdCriteriaItem.setValue(orgId);
        CriteriaItem composedCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)");
        composedCriteriaItem.addValue(orgId);
        // The organization group is built before the status group, matching the order the clauses
        // are joined, so values collected in parameters follow placeholder order.
        String clause1 = SQLUtility.toClauseWithOrs(new CriteriaItem[] {orgIdCriteriaItem, composedCriteriaItem}, super.parameters);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", String.class);
        statusFlgCriteriaItem.setKeyWord("<>");
        statusFlgCriteriaItem.setValue("B");
        String clause2 = SQLUtility.toClauseWithAnds(new CriteriaItem[] {statusFlgCriteriaItem}, super.parameters);
        super.mandatoryClause = SQLUtility.connectClausesWithAnds(new String[] {clause1, clause2});
        super.selectingFieldNames = new String[] {"projId", "name",
        };
    }
}
