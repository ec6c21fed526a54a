/*
 * Prepares the SQL and bound parameters for loading Enqappaybh rows. setup merges the mandatory
 * restrictions fetched from the ENQAPPAYBH context with the user's search criteria and appends an
 * order. One parameter list collects values as each clause is built, so their order matches the
 * placeholders in the combined clause.
 */
package com.solrolin.app.enqappaybh;

import com.bririren.beans.Enqappaybh;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqappaybhDBT extends DatabaseBufferingThread {

    public void setup() {
        // Defaults to false when the enquiry context holds no genericMode value.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        List<Object> feedBackParameters = new ArrayList<>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        // Null when no ENQAPPAYBH context is found or it returns no items; then only the search
        // criteria restrict the query.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Built before the search clause so its parameters come first, matching its position
            // in the combined clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        final String preloadedClause;
        // In generic mode the search criteria are joined with OR, matching any of them; the
        // mandatory clause is still ANDed with the result.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.local = false;
        // With no order items given, the default sort pairs the flag false with docDate and true
        // with docId, lineNo and lineRecKey.
        super.preparedStatementSQL = SQLUtility.toSQL(Enqappaybh.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate", "docId", "lineNo", "lineRecKey"}, new boolean[]{false,true,true,true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // The first ENQAPPAYBH among the value contexts supplies the criteria; with none, null is
        // returned.
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQAPPAYBH) {
                return ((ENQAPPAYBH) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public EnqappaybhDBT(Block block) {
        super(block);
    }
}
