/*
 * Builds the prepared SQL and parameter array for the master Enqtaxexemption block each time setup
 * runs. The org restriction comes from the ENQTAXEXEMPTION instance found among the block's value
 * contexts and is ANDed with the user's criteria. Those criteria are joined by OR in generic mode
 * and by AND otherwise.
 */
package com.solrolin.app.enqtaxexemption;

import com.bririren.beans.Enqtaxexemption;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqtaxexemptionDBT extends DatabaseBufferingThread {   
    
    public EnqtaxexemptionDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        // genericMode is looked up in the enquiry context with false passed as the third argument;
        // a null result is treated like false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // where claused are connected with ands
        List<Object> feedBackParameters = new ArrayList<Object>();        
        // where mandatory clause
        String where1 = null;
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Parameters are appended to feedBackParameters in clause order, mandatory first and
            // user criteria second, which matches the placeholder order in where3.
            where1 = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        // where preloaded clause
        String where2 = null;
        if (genericMode != null && genericMode) {
            where2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {        
            where2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // where combined claused connected by ands
        String where3 = SQLUtility.connectClausesWithAnds(new String[]{where1, where2});
        // Without user-chosen order items, the rows are sorted by exemptionNo.
        super.local = false;     
        // order by
        super.preparedStatementSQL = SQLUtility.toSQL(
                Enqtaxexemption.class, null, where3) + 
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[]{EXEMPTION_NO}, new boolean[]{true}) : 
                SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();   
    }    
    
    /**
     * Returns null when no ENQTAXEXEMPTION context is registered; setup then adds no mandatory
     * clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQTAXEXEMPTION) {
                return ((ENQTAXEXEMPTION) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    
    // property names of entity
    private static final String DOC_DATE = "docDate"; 
    private static final String EXEMPTION_NO = "exemptionNo"; 
}
