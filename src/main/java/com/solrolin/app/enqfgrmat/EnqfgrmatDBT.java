/*
 * Builds the prepared SQL for the Enqfgrmat block. setup fetches the mandatory criteria from the
 * ENQFGRMAT value context, turns them into an AND clause whose bound values become
 * preparedStatementParameters, and appends an ORDER BY.
 */
package com.solrolin.app.enqfgrmat;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqfgrmatDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // toClauseWithAnds appends bound values here in the order of their placeholders, so the
        // array built from this list lines up with the SQL.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String allMandatoryCondition = null;
        // With no ENQFGRMAT context, or an empty list, the condition stays null and toSQL gets no
        // mandatory clause.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            allMandatoryCondition = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        super.local = false;
        // When no order items are set, it falls back to ordering by recKey with the flag true.
        super.preparedStatementSQL = SQLUtility.toSQL(getEffectiveTemplateClass(), null, allMandatoryCondition)
                + (getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[] {"recKey"}, new boolean[] {true})
                : SQLUtility.toOrderBy(getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the mandatory criteria of the first ENQFGRMAT value context, or null if there is
     * none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQFGRMAT) {
                return ((ENQFGRMAT) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public EnqfgrmatDBT(Block block) {
        super(block);
    }
}
