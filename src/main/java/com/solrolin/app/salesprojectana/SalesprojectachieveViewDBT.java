/*
 * Builds the prepared SQL and its parameters that load SalesprojectachieveView rows for the
 * enquiry block. setup takes the mandatory site and user criteria from a SALESPROJECTANA value
 * context, when one is present, and the user's own criteria. Mandatory criteria are always joined
 * with AND; the user's criteria are joined with OR in generic mode and with AND otherwise. An
 * ordering is then appended, and the parameters are collected in the same order as their clauses.
 */
package com.solrolin.app.salesprojectana;

import com.bririren.beans.SalesprojectachieveView;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SalesprojectachieveViewDBT extends DatabaseBufferingThread {
    public void setup() {
        // A missing genericMode value is read as false, through the null check below.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        String mandatoryCriteriasClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // One parameter list is shared by both clause builds. The mandatory parameters are
            // added first, matching the order in which the two clauses are joined below.
            mandatoryCriteriasClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryCriteriasClause = null;
        }
        String preloadedCriteriasClause;
        if (genericMode != null && genericMode) {
            preloadedCriteriasClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedCriteriasClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // A null mandatory clause is passed when no SALESPROJECTANA context exists.
        final String criteriasClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryCriteriasClause, preloadedCriteriasClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(SalesprojectachieveView.class, null, criteriasClause) +
                (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{"custId", "stkId"}, new boolean[]{false, true}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }


    /**
     * Returns the criteria from the first SALESPROJECTANA among the value contexts, or null if
     * there is none, in which case setup leaves out the mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof SALESPROJECTANA) {
                return ((SALESPROJECTANA) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public SalesprojectachieveViewDBT(Block block) {
        super(block);
    }
}
