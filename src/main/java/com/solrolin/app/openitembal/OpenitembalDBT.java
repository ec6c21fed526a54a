/*
 * Builds the query that fills the TempOpenitembal block. setup looks for the OPENITEMBAL instance
 * among the thread's value contexts and turns its forced criteria into an AND clause with bound
 * parameters. It then appends an ordering and stores the SQL and parameter array for execution.
 */
package com.solrolin.app.openitembal;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class OpenitembalDBT extends DatabaseBufferingThread {

    public void setup() {
        // Filled by toClauseWithAnds while it writes the clause, so the parameter order matches
        // the order of the placeholders.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        // Null or empty criteria give no forced clause, so the query is built from the template
        // class and ordering alone.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    mandatoryCriteriaItems.toArray(new CriteriaItem[0]),
                    feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        local = false;
        // When no order items are set, rows are ordered by recKey.
        preparedStatementSQL = SQLUtility.toSQL(getEffectiveTemplateClass(), null, mandatoryClause) +
                (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns null when no OPENITEMBAL context is registered, which leaves the query without
     * forced filters.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof OPENITEMBAL) {
                return ((OPENITEMBAL) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public OpenitembalDBT(Block b) {
        super(b);
    }
}
