/*
 * Prepares the SQL and parameters for loading the G1r6 block. setup looks through the value
 * contexts for a G1R6 instance, turns its mandatory criteria into an AND clause with bound
 * parameters, and appends an order-by clause.
 */
package com.solrolin.app.g1r6;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class G1r6DBT extends DatabaseBufferingThread {

    /**
     * Parameters collect in feedBackParameters as the clause is built and are copied to
     * preparedStatementParameters afterwards. Clearing the list afterwards is harmless because
     * toArray returns a new array.
     */
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        local = false;
        // With no order items, the query orders by recKey with a true flag; otherwise the
        // configured order items are used.
        preparedStatementSQL = SQLUtility.toSQL(getEffectiveTemplateClass(), null, mandatoryClause) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the criteria of the first G1R6 value context found, or null when there is none;
     * setup then builds the SQL with a null mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof G1R6) {
                return ((G1R6) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public G1r6DBT(Block block) {
        super(block);
    }
}
