/*
 * Builds the query for a database buffering thread over the block's effective template class.
 * setup gets the mandatory criteria from the first STOREASAT value context and joins them with AND
 * into a where clause, gathering bind values in a list. It then appends an order-by and stores the
 * SQL and the parameters in inherited fields.
 */
package com.solrolin.app.storeasat;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class StoreasatDBT extends DatabaseBufferingThread {

    public StoreasatDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        // When no STOREASAT context exists, or it holds no items, the where clause is null and no
        // bind values are gathered.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        super.local = false;
        // When the block supplies no order items, rows are ordered on recKey with the flag true;
        // otherwise the block's own order items decide the order.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, mandatoryClause)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true})
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray makes a new array, so clearing the list afterwards leaves the stored parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        // Only the first STOREASAT context counts, and null means none was found.
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof STOREASAT) {
                return ((STOREASAT) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

}
