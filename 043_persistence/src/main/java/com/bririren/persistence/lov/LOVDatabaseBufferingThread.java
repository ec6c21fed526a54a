/*
 * Base class for list-of-values query threads. setup first runs the subclass initialize, which
 * fills mandatoryClause, selectingFieldNames and parameters. It then builds one prepared SQL
 * string and an argument array from them: inherited criteria are narrowed to the selected fields,
 * joined by the advancedSearch flag, ANDed to the mandatory clause and followed by an ORDER BY.
 * cleanup drops the subclass state, so each later setup relies on initialize to fill it again.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class LOVDatabaseBufferingThread extends DatabaseBufferingThread {
    
    /**
     * Runs first in setup; implementations must add values to parameters in the same order as the
     * ? placeholders in mandatoryClause.
     */
    abstract void initialize();
    
    @Override
    public final void setup() {
        this.initialize();
        
        // Revise selecting criteria items
        Set<String> usefulFieldNames = 
                new HashSet<String>(Arrays.asList(this.selectingFieldNames));
        // Given usefulFieldNames, the criteria because of non-existent fields can be removed.
        // Remove the following non-existent criteria because of non-existent fields.
        // All composite criteria are retained.
        Set<CriteriaItem> usefulCriteriaItems = new LinkedHashSet<CriteriaItem>();
        // A criteria item is kept if it is composed or names a selected field; the LinkedHashSet
        // keeps the original order and drops duplicates.
        for (CriteriaItem criteriaItem : super.getCriteriaItems())
            if (criteriaItem.isComposed() || 
                    usefulFieldNames.contains(criteriaItem.getFieldName()))
                usefulCriteriaItems.add(criteriaItem);
        CriteriaItem[] usefulCriteriaItemsArray = 
                usefulCriteriaItems.toArray(new CriteriaItem[0]);
        usefulFieldNames.clear();
        usefulCriteriaItems.clear();
        
        String preloadedClause;
        // A missing advancedSearch value counts as false, so the criteria are then joined with
        // ORs.
        Boolean advancedSearch = (Boolean) super.findValueIn("advancedSearch", 
                LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        if (advancedSearch != null && advancedSearch.booleanValue())
            preloadedClause = SQLUtility.toClauseWithAnds(usefulCriteriaItemsArray, this.parameters);
        else preloadedClause = 
                SQLUtility.toClauseWithOrs(usefulCriteriaItemsArray, this.parameters);
        Arrays.fill(usefulCriteriaItemsArray, null);
            
        String combinedClause = SQLUtility.connectClausesWithAnds(
                new String[]{this.mandatoryClause, preloadedClause});
        // With no order items the rows are ordered by the first selecting field, so
        // selectingFieldNames must then hold at least one name.
        this.preparedStatementSQL = 
                SQLUtility.toSQL(super.getEffectiveTemplateClass(), 
                    this.selectingFieldNames, combinedClause) + 
                    (super.getOrderItems().length == 0 ? 
                        SQLUtility.toOrderBy(new String[]{this.selectingFieldNames[0]}, true) :
                        SQLUtility.toOrderBy(super.getOrderItems()));
        // Copying and then clearing parameters lets the next setup start from an empty list before
        // initialize adds to it.
        this.preparedStatementParameters = this.parameters.toArray();
        this.parameters.clear();
    }

    @Override
    public final void cleanup() {
        super.cleanup();
        this.mandatoryClause = null;
        this.parameters.clear();
        Arrays.fill(this.selectingFieldNames, null); 
        this.selectingFieldNames = null; 
    }

    /**
     * Get a list of lov value contexts' context names in reversed order.
     */
    public final String[] getReversedValueContextNames() {
        // Example: contexts [a, b, c] give the names [c, b, a], so a search over these names in
        // order reaches the last context first.
        ValueContext[] originalValueContexts = super.getValueContexts();
        final int length = originalValueContexts.length;
        String[] reversedValueContextNames = new String[length];
        for (int i = 0; i < length; i++)
            reversedValueContextNames[i] = 
                    originalValueContexts[length - 1 - i].getConextName();
        return reversedValueContextNames;
    }
    
    
    public LOVDatabaseBufferingThread(Block block) {
        super(block);
    }
    
    protected String mandatoryClause;
    protected final List<Object> parameters = new ArrayList<Object>();
    protected String[] selectingFieldNames;
    
}
