/*
 * Loads the Binasat master rows. It prepares a statement whose where clause is built from the site
 * and user criteria that BINASAT supplies through the value contexts. The rows are ordered by the
 * user's order items, or by recKey when there are none.
 */
package com.solrolin.app.binasat;

import com.bririren.beans.Binasat;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class BinasatDBT extends DatabaseBufferingThread {
    @Override
    public void setup() {
        // toClauseWithAnds appends its bind values to this list, which then becomes
        // preparedStatementParameters.
        final List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        final String mandatoryClause;
        // With no BINASAT context or an empty list, the clause is null and toSQL receives no
        // mandatory clause. Clearing is harmless because BINASAT builds a new list on each call.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Binasat.class, null, mandatoryClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the list from the first value context that is a BINASAT, or null when none is.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof BINASAT) {
                final BINASAT binasat = (BINASAT) valueContext;
                return binasat.getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public BinasatDBT(final Block block) {
        super(block);
    }
}
