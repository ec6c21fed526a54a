/*
 * Builds the prepared SQL that loads sales projection rows for a block. Mandatory criteria come
 * from a BUDGETCALCULATE value context and are merged with the block's own criteria, all joined
 * with AND. The rows are ordered by the block's order items, or by recKey when there are none.
 * setup writes the SQL text and the collected bound values into inherited fields.
 */
package com.solrolin.app.budgetcalculate;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SalesProjectionDBT extends DatabaseBufferingThread{

    public void setup() {
        // The bound values are collected here while the WHERE clause is built, so their order
        // follows the order of the criteria in the clause.
        List preparedParameters = new ArrayList();
        String mandatoryClause = null;
        {
            // The list from the value context is extended in place, so the mandatory items come
            // before the block's own criteria in the clause.
            List<CriteriaItem> effectiveCriteriaItems = getMandatoryCriteriaItems();
            for(CriteriaItem item : super.getCriteriaItems()){
                effectiveCriteriaItems.add(item);
            }
            
            if (effectiveCriteriaItems != null && !effectiveCriteriaItems.isEmpty()) {
                mandatoryClause = SQLUtility.toClauseWithAnds(effectiveCriteriaItems.toArray(new CriteriaItem[0]), preparedParameters);
                // The merged list is cleared only after the clause string and the parameters have
                // both been produced from it.
                effectiveCriteriaItems.clear();
            }
        }
        
        local = false;
        // A default ordering on recKey is appended only when the block supplies no order items of
        // its own.
        preparedStatementSQL = SQLUtility.toSQL(getEffectiveTemplateClass(),
                null, mandatoryClause) + ((super.getOrderItems().length == 0)
                ?SQLUtility.toOrderBy(new String[] { "recKey" }, new boolean[] { true })
                :SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = preparedParameters.toArray();
        preparedParameters.clear();
    }
   
    
    /**
     * Returns the mandatory criteria of the first value context that is a BUDGETCALCULATE, or null
     * when the block has no such context.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] vcs = super.getValueContexts();
        for (ValueContext vc : vcs) {
            if (vc instanceof BUDGETCALCULATE) {
                return ((BUDGETCALCULATE) vc).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    
    
    public SalesProjectionDBT(Block block){
        super(block);
    }
}
