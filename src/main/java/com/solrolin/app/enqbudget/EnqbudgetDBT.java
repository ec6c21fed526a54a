/*
 * Builds the query for the budget rows of the enquiry. It fetches the mandatory criteria from the
 * ENQBUDGET value context and turns them into an AND clause with bound parameters. It then adds an
 * ordering to the SQL built for the block's effective template class.
 */
package com.solrolin.app.enqbudget;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqbudgetDBT extends DatabaseBufferingThread {
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        // If no ENQBUDGET context is registered, the list is null, and with null or an empty list
        // no extra clause is added.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // ENQBUDGET builds a new list on each call, so clearing it here affects no other
            // caller.
            mandatoryCriteriaItems.clear();
        }
        super.local = false;
        // With no order items, rows are ordered by recKey using the true flag.
        super.preparedStatementSQL =
                SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, mandatoryClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        // The first ENQBUDGET context found supplies the criteria; if there is none, the method
        // returns null.
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQBUDGET) {
                return ((ENQBUDGET) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
        
    }
    
    /**
     * Creates a new instance of EnqbudgetDBT
     */
    public EnqbudgetDBT(Block block) {
        super(block);
    }
    
}
