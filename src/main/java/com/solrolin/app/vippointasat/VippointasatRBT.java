/*
 * Builds the prepared SQL for the Vippointasat block. The WHERE clause comes solely from the
 * mandatory siteNum and userId criteria supplied by the VIPPOINTASAT value context, not from the
 * block's own criteria items. Rows are ordered by recKey unless order items are set, and the
 * collected bound values become the statement parameters.
 */
package com.solrolin.app.vippointasat;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class VippointasatRBT extends DatabaseBufferingThread {

    public VippointasatRBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        String where;
        // A null or empty list gives a null WHERE, so toSQL gets no clause. Clearing the list
        // after use does not affect later searches, because VIPPOINTASAT builds a new list on each
        // call.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            where = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            where = null;
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, where) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the list from the first VIPPOINTASAT found among the value contexts, or null when
     * none is registered.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (!(valueContext instanceof VIPPOINTASAT)) {
                continue;
            }
            return ((VIPPOINTASAT) valueContext).getMandatoryCriteriaItems();
        }
        return null;
    }
}
