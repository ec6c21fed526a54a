/*
 * Builds the prepared search query for voucher types. setup reads the generic-mode flag from the
 * master context and the organisation from the application home. It ANDs an orgId equality clause
 * in front of the user's clause, then leaves the SQL, bind values and local flag in the inherited
 * fields. Both clauses feed one parameter list, so the organisation is bound first, just as its
 * clause comes first. Rows sort by svtypeId unless the user picks an order.
 */
package com.solrolin.app.svtype;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Svtype;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Svtype rows the search asks for: the user's criteria (ORed in generic mode), limited to the home organisation.
 */
public class SvtypeDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no organisation or user to filter by.
        if (applicationHome == null) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        final String mandatoryClause = mandatoryCriteriaItems.isEmpty() ? null : SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        // A null flag counts as false. Even in generic mode, where the user's items are ORed, the
        // organisation restriction still applies to every row.
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        final String sql = SQLUtility.toSQL(Svtype.class, null, clause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"svtypeId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Unlike the detail queries in this package, which set local to false, this search follows
        // Master.isLocalQuery().
        super.local = Master.isLocalQuery();
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always returns exactly one item, orgId equal to the application home's organisation, so
     * setup never takes the null-clause branch for it.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        criteriaItems.add(orgIdCriteriaItem);
        return criteriaItems;
    }

    public SvtypeDBT(final Block block) {
        super(block);
    }
}
