/*
 * Builds the master block query for Expdistmas. setup reads genericMode from the master context.
 * It turns the mandatory criteria of an EXPDISTMAS value context, if any, into an AND clause, and
 * turns the user's criteria into a clause joined by OR in generic mode and by AND otherwise. It
 * then joins the two with AND and appends the order. All parameters gather in one list in the
 * order the clauses are built, which must match their order in the final SQL.
 */
package com.solrolin.app.expdistmas;

import com.bririren.pst.entity.Expdistmas;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the query of the master block: the application's mandatory criteria joined with the
 * user's criteria (with OR in generic mode, else with AND); the parameters follow clause order.
 */
public class ExpdistmasDBT extends DatabaseBufferingThread {

    public void setup() {
        // The default false applies when the master context holds no genericMode, and the null
        // check below still guards the cast result.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> feedBackParameters = new ArrayList<>();
        // The mandatory clause is built first because it comes first in the combined clause.
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            // The returned list is emptied once its items have been turned into SQL and
            // parameters.
            mandatoryCriteriaItems.clear();
        }
        final String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // Generic mode loosens only the user's part: even with OR between user criteria, a row
        // must still meet every mandatory criterion.
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Expdistmas.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Null when no EXPDISTMAS is among the value contexts; the query then carries only the user's
     * criteria.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // The first EXPDISTMAS context found supplies the mandatory criteria.
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof EXPDISTMAS) {
                return ((EXPDISTMAS) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public ExpdistmasDBT(Block block) {
        super(block);
    }
}
