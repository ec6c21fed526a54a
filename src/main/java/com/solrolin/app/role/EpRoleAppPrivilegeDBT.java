/*
 * Builds the SQL text and bound parameters for loading EpRoleAppPrivilege rows into the inherited
 * prepared-statement fields. setup picks master or detail mode from the template class of the
 * searching block. Master mode keeps rows whose role belongs to a blank organisation, the current
 * one or its master organisation, combined with the user's criteria. Detail mode loads one role's
 * privileges ordered by application and privilege.
 */
package com.solrolin.app.role;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpRoleAppPrivilege;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpRoleAppPrivilegeDBT extends DatabaseBufferingThread {

    /**
     * The searching block must be present in the master context; a null value would make the class
     * check throw.
     */
    public void setup() {
        Block searchingBlock = (Block) findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == EpRoleAppPrivilege.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = findApplicationHome();
        Boolean genericMode = (Boolean) findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        List<Object> parameters = new ArrayList<Object>();

        String mandatoryClause;
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // The organisation id is bound twice, once for each placeholder, in the order they
            // appear in the subquery.
            CriteriaItem criteriaItem = new CriteriaItem("ROLE_ID IN (SELECT ROLE_ID FROM EP_ROLE WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home, a never-true clause makes the query return no rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String preloadedClause;
        // A null genericMode counts as false, so criteria are joined with AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), parameters);
        }

        // Parameters are gathered in the same order as the clauses are joined, so they line up
        // with the placeholders.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // Without explicit order items, rows are sorted by roleId.
        preparedStatementSQL = SQLUtility.toSQL(getEffectiveTemplateClass(), null, combinedClause)
                + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"roleId"}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = parameters.toArray();
        local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        // If no roleId criterion is found, this never-true default leaves the detail list empty.
        CriteriaItem roleIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem appCodeCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            // Only the first roleId criterion is kept; any other criteria are ignored in detail
            // mode.
            if (PARA_ROLE_ID.equals(criteriaItem.getFieldName())) {
                roleIdCriteriaItem = criteriaItem;
                break;
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        // The only filter is the roleId criterion. Rows are sorted by appCode, then priId, unless
        // order items are given.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(getEffectiveTemplateClass(), null, new CriteriaItem[]{
                    roleIdCriteriaItem
                }, feedBackParameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                            "appCode", "priId"
                        }, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private static final String PARA_ROLE_ID = "roleId";
    private static final String PARA_APP_CODE = "appCode";

    public EpRoleAppPrivilegeDBT(Block valueSource) {
        super(valueSource);
    }
}
