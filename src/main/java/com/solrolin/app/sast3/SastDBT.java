/*
 * Builds the SAST enquiry query. Mandatory criteria taken from the SAST value context, when
 * present, are ANDed with the block's preloaded criteria. The preloaded criteria are joined by AND
 * normally or by OR in generic mode. Bound values are collected mandatory first, then preloaded,
 * and results are ordered by docDate, docId and recKey unless the block supplies its own order.
 */
package com.solrolin.app.sast3;

import com.bririren.beans.Sast;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Data Buffering thread for SAST
 */
public class SastDBT extends DatabaseBufferingThread {

    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String REC_KEY = "recKey";

    /**
     * Sets up SQL statement for sast retrieval
     */
    @Override
    public void setup() {
        // genericMode is read from the enquiry context with false as the fallback, and a null
        // value is treated the same as false below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if(mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The returned list is emptied right after its clause and bound values have been
            // built.
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause;
        if(genericMode == null || !genericMode) {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }
        
        // When no mandatory criteria exist, a null mandatory clause is passed here alongside the
        // preloaded clause.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Sast.class, null,
                combinedClause) + 
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE,DOC_ID,REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Returns the mandatory criteria of the first value context that is a SAST, or null when there
     * is none; setup treats null and an empty list alike.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for(ValueContext valueContext : valueContexts) {
            if(valueContext instanceof SAST) {
                return ((SAST) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    /**
     * Constructor for Data Buffering thread for SAST entity
     */
    public SastDBT(Block block) {
        super(block);
    }
}
