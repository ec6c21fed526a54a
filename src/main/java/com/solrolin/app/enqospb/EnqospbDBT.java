/*
 * Builds the header query's SQL and bound parameters for the Enqospb block. Mandatory criteria,
 * obtained from the ENQOSPB among this thread's value contexts, are joined by AND. The user's
 * criteria are joined by AND or, in generic mode, by OR. The two clauses are then combined with
 * AND.
 */
package com.solrolin.app.enqospb;

import com.bririren.beans.Enqospb;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqospbDBT extends DatabaseBufferingThread {

    public EnqospbDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        final Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // Parameters are appended in clause order, mandatory first and then user criteria, so they
        // line up with the placeholders in the final SQL.
        final List<Object> feedBackParameters = new ArrayList<Object>();        
        
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        final String generatedClause1;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            generatedClause1 = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The list is freshly built by ENQOSPB for each call, so clearing it affects no later
            // query.
            mandatoryCriteriaItems.clear();
        } else {
            generatedClause1 = null;
        }
        
        final String generatedClause2;
        // A null genericMode counts as false, which joins the user criteria with AND.
        if (genericMode != null && genericMode) {
            generatedClause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            generatedClause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }        
        
        final String generatedClause = SQLUtility.connectClausesWithAnds(new String[] {generatedClause1, generatedClause2});        
        
        local = false;
        // Without order items, rows sort by docId and then stkId.
        preparedStatementSQL = SQLUtility.toSQL(Enqospb.class, null, generatedClause) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {"docId", "stkId"}, new boolean[] {true}) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();  
    }
    
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Returns the first ENQOSPB context's items. It gives null when there is none, and setup
        // then uses only the user criteria.
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext eachContext : valueContexts) {
            if (eachContext instanceof ENQOSPB) {
                return ((ENQOSPB)eachContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    } 
}
