/*
 * Prepares the SQL and bound parameters for the block's query. It finds the STKVALSUM value
 * context and turns that context's mandatory criteria into an AND-joined clause, filling the
 * parameter list. It orders by the block's order items, or by recKey ascending when there are
 * none.
 */
package com.solrolin.app.stkvalsum;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class StkvalsumDBT extends DatabaseBufferingThread {

    public StkvalsumDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List feedBackParameters = new ArrayList();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();

        String mandatoryClause;

        // With no STKVALSUM context, or an empty list, the clause passed to toSQL is null and the
        // parameter list stays empty.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(this.getEffectiveTemplateClass(), null, mandatoryClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        // toArray made a separate array, so clearing the list here leaves the statement parameters
        // intact.
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = this.getValueContexts();

        // The first STKVALSUM among the contexts supplies the criteria; if none is found, null is
        // returned.
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof STKVALSUM) {
                return ((STKVALSUM) valueContext).getMandatoryCriteriaItems();
            }
        }

        return null;
    }
}
