/*
 * Builds the prepared SQL and parameters for Enqml queries when the framework calls setup. It gets
 * the mandatory criteria from the ENQML value context and turns them and the current criteria
 * items into clauses. All of them share one parameter list, so values stay in placeholder order,
 * mandatory ones first. The two clauses are joined with AND. In generic mode the criteria items
 * themselves are joined with OR instead of AND.
 */
package com.solrolin.app.enqml;

import com.bririren.beans.Enqml;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqmlDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // Looked up in the enquiry context with false as the default; a null result is also
        // treated as false below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        List<Object> feedBackParameters = new ArrayList<Object>();

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;

        // Null here means no ENQML context was found or DOCORGCONT is "Y".
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Appends the mandatory values to feedBackParameters first, ahead of the criteria
            // values added below, matching their order in the combined clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        String preloadedClause;

        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.local = false;
        // default ordering is by docDate descending when no order items are given
        super.preparedStatementSQL = SQLUtility.toSQL(Enqml.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate"}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the list from the first ENQML context found, or null if there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();

        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQML) {
                return ((ENQML) valueContext).getMandatoryCriteriaItems();
            }
        }

        return null;
    }

    public EnqmlDBT(Block block) {
        super(block);
    }
}
