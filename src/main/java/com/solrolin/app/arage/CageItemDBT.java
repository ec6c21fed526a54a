/*
 * Builds the query and bound parameters that a buffering thread uses to load rows of the block's
 * effective template class. setup finds the first ARAGE among the value contexts and joins its
 * mandatory criteria with AND into a where clause, collecting their values as parameters. It then
 * appends an ORDER BY: the block's own order items, or ascending recKey when none are set.
 */
package com.solrolin.app.arage;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * DBT to retain the recKey sequence.
 */
public class CageItemDBT extends DatabaseBufferingThread {

    /**
     * Scans the value contexts in order and returns the mandatory criteria of the first ARAGE
     * found, or null when no context is an ARAGE.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ARAGE) {
                return ((ARAGE) valueContext).getMandatoryCriteriaItems();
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
            whereClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Empties the returned list once toClauseWithAnds has built the clause and filled
            // feedBackParameters.
            mandatoryCriteriaItems.clear();
        }
        
        local = false;
        // whereClause stays null when there are no mandatory criteria.
        preparedStatementSQL = SQLUtility.toSQL(this.getEffectiveTemplateClass(), null, whereClause)
                + ((getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
        // Holds exactly the values toClauseWithAnds added, or an empty array when no criteria
        // applied.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public CageItemDBT(Block block) {
        super(block);
    }
            
}
