/*
 * Builds the single SQL statement that loads ARSTAT's statement summary block. setup finds the
 * ARSTAT value context and turns its organisation, site and user criteria into an AND clause with
 * bind parameters. It then appends an ORDER BY. The resulting SQL and parameters are left in the
 * inherited fields for the buffering thread to run.
 */
package com.solrolin.app.arstat;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the statement summary rows the report preparation wrote for this site, user and app, in
 * the order they were written (recKey).
 */
public class CustStatementSumDBT extends DatabaseBufferingThread {

    /**
     * The mandatory criteria of the first ARSTAT value context, or null when there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Only the first ARSTAT context counts; any later ones are ignored.
        for (ValueContext valueContext : getValueContexts()) {
            if (valueContext instanceof ARSTAT) {
                return ((ARSTAT) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        String whereClause = null;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The parameter list collects the values the clause refers to, and they become the
            // prepared statement parameters in the same order.
            whereClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // ARSTAT builds a new list on each call, so clearing it affects no later query.
            mandatoryCriteriaItems.clear();
        }
        local = false;
        // Without user sort items the rows come back by recKey ascending. Any order items replace
        // that default entirely.
        preparedStatementSQL = SQLUtility.toSQL(this.getEffectiveTemplateClass(), null, whereClause)
                + ((getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
        // With no ARSTAT context the where clause stays null and this array is empty.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public CustStatementSumDBT(Block block) {
        super(block);
    }
}
