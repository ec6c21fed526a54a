/*
 * Builds the prepared SELECT for Enqwfnodetask rows on setup. A mandatory clause taken from the
 * ENQWFNODETASK value context is joined by AND with the clause built from the user's criteria, and
 * an ORDER BY is appended.
 */
package com.solrolin.app.enqwfnodetask;

import com.bririren.beans.Enqwfnodetask;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * EnquiryDBT for ENQWFNODETASK
 *
 */
public class EnqwfnodetaskDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // Read from the enquiry context with false as the fallback. When it is true, a row
        // matching any criterion qualifies; otherwise it must match all of them.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // A single list collects values in clause order: mandatory values first, then criteria
        // values. This matches the order of the ? marks in the final SQL, where mandatorySQL comes
        // first.
        final List parameters = new ArrayList();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatorySQL;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatorySQL = null;
        } else {
            mandatorySQL = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameters);
            // The list was built fresh for this call, so clearing it affects no other caller.
            mandatoryCriteriaItems.clear();
        }

        String contentSQL;
        if (genericMode != null && genericMode) {
            contentSQL = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            contentSQL = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatorySQL, contentSQL});
        super.local = false;
        // When the user gives no order items, results sort by wfId and then by name.
        super.preparedStatementSQL = SQLUtility.toSQL(Enqwfnodetask.class, null, clause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"wfId", "name"}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();

    }

    /**
     * Returns null when no ENQWFNODETASK is among the value contexts. setup treats that like an
     * empty list and adds no mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQWFNODETASK) {
                return ((ENQWFNODETASK) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public EnqwfnodetaskDBT(Block block) {
        super(block);
    }
}
