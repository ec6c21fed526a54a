/*
 * Turns the enquiry block's criteria and order items into one parameterized SQL statement over the
 * Enqgrrns bean, stored in the inherited preparedStatementSQL and preparedStatementParameters
 * fields. setup reads the genericMode flag, fetches the ENQGRRNS context's criteria through
 * getMandatoryCriteriaItems, then builds the mandatory clause before the user's clause, so the
 * bind values land in the order of their placeholders.
 */
package com.solrolin.app.enqgrrns;

import com.bririren.beans.Enqgrrns;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the query of the enquiry block (view ENQGRRNS): the application's mandatory criteria
 * joined with the user's criteria (with OR in generic mode, else with AND); the parameters follow
 * clause order.
 */
public class EnqgrrnsDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // Both clause builders append their bind values to this one list, so the order of the
        // calls fixes the order of the parameters.
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        // A missing ENQGRRNS context and an empty list are treated alike: neither adds a mandatory
        // clause.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            // toArray has already copied the items into a new array, so clearing the list does not
            // affect the clause or the parameters built from them.
            mandatoryCriteriaItems.clear();
        }
        final String preloadedClause;
        // The null check keeps a null flag from being unboxed, which would throw; null counts as
        // not generic.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // With no order items from the user, rows sort on docDate then docId, with the flags false
        // and true passed for those two columns.
        super.preparedStatementSQL = SQLUtility.toSQL(Enqgrrns.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate", "docId"}, new boolean[]{false, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray makes a new array, so clearing the list afterwards leaves the stored parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Null when no ENQGRRNS is among the value contexts; the query then carries only the user's
     * criteria.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // The first context of type ENQGRRNS wins; any later one is never read.
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof ENQGRRNS) {
                return ((ENQGRRNS) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public EnqgrrnsDBT(Block block) {
        super(block);
    }
}
