/*
 * Builds the master block's query as a prepared statement. The SQL comes from the block's template
 * class, is filtered by the site and user criteria that APAGEENQ supplies through the value
 * contexts, and is ordered by the chosen order items, or by recKey when there are none. setup
 * fills the inherited statement text and parameter fields.
 */
package com.solrolin.app.apageenq;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class ApageenqDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // toClauseWithAnds is handed this list to collect the values bound by the mandatory
        // clause, and those values become the statement parameters below.
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        // With no APAGEENQ context or an empty list, the clause is null and the query runs without
        // the site and user filter.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        super.local = false;
        // An empty order-item array falls back to ordering by recKey. Any chosen items replace
        // that ordering entirely rather than adding to it.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, mandatoryClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Returns the criteria of the first APAGEENQ found among the value contexts, or null if
        // none is present.
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof APAGEENQ) {
                return ((APAGEENQ) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public ApageenqDBT(Block block) {
        super(block);
    }
}
