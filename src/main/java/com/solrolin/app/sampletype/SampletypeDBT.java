/*
 * Builds the prepared SQL and bind values for loading Sampletype rows. The fixed part limits rows
 * to the home org or no org, and it matches nothing when no home is found. The block's own
 * criteria are joined by OR in generic mode and by AND otherwise. The two parts are ANDed, and the
 * rows are ordered by sortNum unless order items are given.
 */
package com.solrolin.app.sampletype;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Sampletype;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SampletypeDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup(){
        // preparedStatementSQL & preparedStatementParameters
        ApplicationHome applicationHome = super.findApplicationHome();
        // A missing genericMode comes back as null and is treated like false.
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // Each clause builder appends its bind values here. Building the fixed clause before the
        // preloaded one keeps the values in the same order as their placeholders.
        List<Object> feedbackParameters = new ArrayList<Object>();
        String fixedClause;
        String preloadedClause;
        String searchingClause;
        // fixedClause
        if(applicationHome != null){
            List<CriteriaItem> fixedCriteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem orgCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgCriteriaItem.setKeyWord("=");
            orgCriteriaItem.setValue(applicationHome.getOrgId());
            // The criterion is marked to include null, so rows with no orgId match alongside those
            // of the home org.
            orgCriteriaItem.setIncludingNull(true);
            fixedCriteriaItems.add(orgCriteriaItem);
            CriteriaItem[] criteriaItemsArray = fixedCriteriaItems.toArray(new CriteriaItem[0]);
            fixedClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedbackParameters);
            fixedCriteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        }else{
            // With no home, the fixed clause is NEVER_TRUE, so the query returns no rows.
            fixedClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedbackParameters);            
        }
        // preloadedClause        
        if(genericMode != null && genericMode.booleanValue()){
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedbackParameters);
        }else{
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedbackParameters);
        }
        // searchingClause
        searchingClause = SQLUtility.connectClausesWithAnds(new String[]{fixedClause, preloadedClause});
        // With no order items, rows sort by sortNum, and the empty direction array is passed along
        // with it.
        super.preparedStatementSQL = SQLUtility.toSQL(Sampletype.class, null, searchingClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"sortNum"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The collected values become the statement parameters in placeholder order, and the
        // working list is then cleared.
        super.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(SampletypeDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    
    public SampletypeDBT(Block block){
        super(block);
    }
}
