/*
 * Builds the parameterized SELECT that loads PeppolAr rows for the enquiry. setup combines an
 * optional mandatory clause, taken from the PEPPOLINV instance found among the value contexts,
 * with the user's criteria. Those criteria are joined by OR in generic mode and by AND otherwise.
 * It then appends an ORDER BY and stores the SQL and its bind parameters on the superclass.
 */
package com.solrolin.app.peppolinv;

import com.bririren.beans.PeppolAr;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PeppolArDBT extends DatabaseBufferingThread {


    @Override
    public void setup() {
        // genericMode is read from the enquiry context and defaults to FALSE when absent.
        Boolean genericMode = (Boolean) super.findValueIn(
                "genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, Boolean.FALSE);
        // Both clause builders append to this one list, and the mandatory clause is built first.
        // Parameter order therefore matches placeholder order in the joined "mandatory AND
        // preloaded" clause.
        List<Object> feedBackParameters = new ArrayList<Object>();

        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems =
                getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    mandatoryCriteriaItems.toArray(new CriteriaItem[0]),
                    feedBackParameters);
            // Cleared after use; getMandatoryCriteriaItems hands out a fresh list on each call.
            mandatoryCriteriaItems.clear();
        }

        String preloadedClause;
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(
                    super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(
                    super.getCriteriaItems(), feedBackParameters);
        }

        String fixedClause = SQLUtility.connectClausesWithAnds(new String[] {
            mandatoryClause, preloadedClause});

        super.local = false;
        // With no order items chosen, rows are ordered by recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(PeppolAr.class, null,
                fixedClause) + (super.getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(new String[] {"recKey"}, new boolean[] {
                    true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the elements, so clearing the list next leaves the stored parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] valueContexts = super.getValueContexts();
        // Takes the first PEPPOLINV context found. When none is registered it returns null, which
        // setup treats the same as an empty list.
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof PEPPOLINV) {
                return ((PEPPOLINV) valueContext).getMandatoryCriteriaItems();
            }
        }
        return (null);
    }

    public PeppolArDBT(Block block) {
        super(block);
    }
}
