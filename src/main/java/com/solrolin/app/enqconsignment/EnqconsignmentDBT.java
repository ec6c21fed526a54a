/*
 * Prepares the header query for the consignment enquiry by joining the mandatory criteria supplied
 * by ENQCONSIGNMENT with the criteria entered by the user. It fills in the prepared SQL and its
 * parameter array in setup, and the inherited buffering then uses them.
 */
package com.solrolin.app.enqconsignment;

import com.bririren.beans.Enqconsignment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqconsignmentDBT extends DatabaseBufferingThread {

    public void setup() {
        // genericMode is read from the enquiry context and defaults to false when absent.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // Each clause builder appends its bound values to this shared list, so mandatory values
        // come before user values, matching the clause order in the final SQL.
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause = null;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Clearing does not affect later queries, because ENQCONSIGNMENT builds a new list on
            // each call.
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause = null;
        // In generic mode the user's criteria are ORed together; the mandatory clause is still
        // ANDed in front either way.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // Either clause may be null, for example when no ENQCONSIGNMENT context is found.
        final String connectedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // With no user-chosen ordering, rows are sorted by stkId, recKey, srcDocId.
        super.preparedStatementSQL = SQLUtility.toSQL(Enqconsignment.class, null, connectedClause) 
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"stkId", "recKey", "srcDocId"},
                new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();        
        
    }
    /**
     * Returns the first ENQCONSIGNMENT among the value contexts, or null if none, which leaves
     * only the user's criteria in the query.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(){
        ValueContext[] valueContexts = super.getValueContexts();
        //find the appropriate value context
        for(ValueContext valueContext: valueContexts){
            if(valueContext instanceof ENQCONSIGNMENT){
                return ((ENQCONSIGNMENT)valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    public EnqconsignmentDBT(Block block) {
        super(block);
    }    
}
