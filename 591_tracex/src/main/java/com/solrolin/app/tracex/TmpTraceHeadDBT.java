/*
 * Builds the query for TmpTraceHead rows by joining with AND the mandatory criteria supplied by
 * TRACEX and the block's own criteria. The block's criteria are joined with OR in generic mode and
 * with AND otherwise. Parameters are gathered in clause order into one list and become the
 * prepared statement parameters.
 */
package com.solrolin.app.tracex;

import com.bririren.beans.TmpTraceHead;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class TmpTraceHeadDBT extends DatabaseBufferingThread{
    
    private static final String LINE_NO = "lineNo";

    public void setup() {
        // genericMode is looked up in the enquiry context and defaults to false when absent.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> feedBackParameters = new ArrayList<Object>();        
        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();        
        String mandatoryClause = null;
        // A null or empty list leaves mandatoryClause null. Its parameters are added first,
        // matching its first place in the combined clause.
        if(mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()){
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Clearing is harmless because TRACEX returns a new list on each call.
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause = null;
        if(genericMode != null && genericMode){
            preloadedClause = SQLUtility.toClauseWithOrs(getCriteriaItems(), feedBackParameters);
        }else{
            preloadedClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), feedBackParameters);
        }
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        local = false;
        // With no order items from the view, rows are sorted by lineNo with a single false flag.
        preparedStatementSQL = SQLUtility.toSQL(TmpTraceHead.class, null, combinedClause) +
                (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO},new boolean[]{false}) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
        
    /**
     * Takes the first TRACEX found among the value contexts; with none, null is returned and setup
     * adds no mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(){
        final ValueContext[] valueContexts = getValueContexts();
        for(final ValueContext valueContext : valueContexts){
            if(valueContext instanceof TRACEX){
                return ((TRACEX)valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public TmpTraceHeadDBT(Block block) {
        super(block);
    }
}
