/*
 * Builds the SQL and parameters used to fetch Enqitc rows. setup joins the mandatory criteria from
 * the ENQITC value context with the criteria of the current search, using AND. It adds a default
 * sort when no order is given. All placeholder values are collected in one list, so their order
 * matches the combined clause.
 */
package com.solrolin.app.enqitc;

import com.bririren.beans.Enqitc;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqitcDBT extends DatabaseBufferingThread {
    
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";

    public void setup() {
        // genericMode is read from the enquiry context, with false as the default.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // Shared by both clause builders: the mandatory values come first, then the search values,
        // in the same order as their placeholders.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        // There is no mandatory clause when no ENQITC context is found or it returns no items.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else{
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause;  
        // In generic mode the search criteria become alternatives joined by OR, while the
        // mandatory clause still applies through AND.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {      
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }     
        
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] { mandatoryClause, preloadedClause });        
        
        super.local = false;               
        // With no order items, rows are sorted by docDate, docId, lineNo.
        super.preparedStatementSQL = SQLUtility.toSQL(Enqitc.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { DOC_DATE, DOC_ID, LINE_NO }, new boolean[] { false }) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values into a new array, so clearing the list afterwards leaves the
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the list from the first ENQITC value context, or null if there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for(ValueContext valueContext : valueContexts){
            if (valueContext instanceof ENQITC) {
                return ((ENQITC)valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public EnqitcDBT(Block block) {
        super(block);
    }
}
