/*
 * Builds the prepared SQL, its bound parameters and the local-query flag for loading EpUserLocRole
 * rows, and setup chooses one of two ways to build them. When the block being searched has
 * EpUserLocRole as its template, the master path limits rows to roles visible to the current
 * organisation and adds the block's own criteria. Otherwise the detail path keeps only the roleId
 * criterion handed down from the parent. Both paths order by a default field when the block
 * supplies no order items.
 */
package com.solrolin.app.role;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpUserLocRole;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpUserLocRoleDBT extends DatabaseBufferingThread {

    private static final String PARA_ROLE_ID = "roleId";

    @Override
    public void setup() {
        // The searching block is read from the master context and used without a null check, so it
        // must be present before setup runs.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == EpUserLocRole.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {

        ApplicationHome applicationHome = super.findApplicationHome();
        // A null genericMode counts as false, so the block's criteria are then joined with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        String mandatoryClause;
        String preloadedClause;
        List<Object> parameters = new ArrayList<Object>();
        // Without an application home no organisation is known, so NEVER_TRUE gives a clause that
        // matches no rows.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // Admits roles with a null or empty organisation, the current organisation, or that
            // organisation's master organisation. There are two placeholders, so the org id is
            // added twice, in placeholder order.
            CriteriaItem criteriaItem = new CriteriaItem("ROLE_ID IN (SELECT ROLE_ID FROM EP_ROLE WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // The parameters list collects bound values in the order the clauses are built:
            // mandatory first, then preloaded. That order must match the order of the clauses in
            // combinedClause, or values bind to the wrong placeholders.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.preparedStatementSQL = SQLUtility.toSQL(
                super.getEffectiveTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PARA_ROLE_ID}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The list is copied into an array before it is cleared below.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();

        parameters.clear();
    }

    private void setupForDetail() {
        // Falls back to NEVER_TRUE, so a detail query with no roleId criterion returns no rows
        // instead of every row.
        CriteriaItem roleIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first criterion on roleId is used; any later duplicates are ignored.
            if (PARA_ROLE_ID.equals(criteriaItem.getFieldName())) {
                roleIdCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(),
                null,
                new CriteriaItem[]{roleIdCriteriaItem},
                feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"locId"}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();

        feedBackParameters.clear();
    }

    public EpUserLocRoleDBT(Block block) {
        super(block);
    }
}
