/*
 * Assembles the SQL and parameter array that the buffering thread runs for the enquiry block, all
 * inside setup. Mandatory items come from the first ENQSCRN found among the value contexts, and
 * the block's criteria are added after them. Both clauses share one parameter list whose order
 * matches their placeholders. When the block has no order items of its own, rows sort by docDate,
 * then docId.
 */
package com.solrolin.app.enqscrn;

import com.bririren.beans.Enqscrn;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the query of the enquiry block: the application's mandatory criteria joined with the
 * user's criteria (with OR in generic mode, else with AND); the parameters follow clause order.
 */
public class EnqscrnDBT extends DatabaseBufferingThread {

    public void setup() {
        // A missing or null genericMode counts as false, so the block's criteria are then joined
        // with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<>();
        // The mandatory clause is built first because it comes first in the combined clause.
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            // The returned list is emptied once its items are in the clause; the parameters
            // already copied into feedBackParameters are unaffected.
            mandatoryCriteriaItems.clear();
        }
        final String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // A null mandatory clause is passed as it is; with no ENQSCRN items the combined clause is
        // built from the block's criteria alone.
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Enqscrn.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate", "docId"}, new boolean[]{false,true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Null when no ENQSCRN is among the value contexts; the query then carries only the user's
     * criteria.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof ENQSCRN) {
                return ((ENQSCRN) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public EnqscrnDBT(Block block) {
        super(block);
    }
}
