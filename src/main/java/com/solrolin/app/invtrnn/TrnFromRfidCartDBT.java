/*
 * Builds the SQL and positional parameters that this buffering thread runs. setup returns early
 * without building anything unless both an application home and a destination bean are found;
 * otherwise it ANDs a mandatory clause with the block's own criteria, appends an ORDER BY, and
 * stores the SQL and parameter array in the inherited fields. getMandatoryCriteriaItems supplies
 * the mandatory part and returns an empty list, or null after a failure, and either result leaves
 * the mandatory clause null.
 */
package com.solrolin.app.invtrnn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromRfidCartDBT extends DatabaseBufferingThread {      
    private static final Log LOG = LogFactory.getLog(TrnFromRfidCartDBT.class);
    private static final String STK_ID = "stkId";
    private static final String PROPERTY_SUPP_ID = "suppId";
       
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null || destinationBean == null) {
            // nothing to query without an application home and a destination bean
            return;
        }


        // One parameter list is shared by both clause builders, so parameters follow the
        // placeholder order of the combined clause: mandatory ones first, then the block's.
        List<Object> feedBackParameters = new ArrayList<>();

        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
    
        super.local = false;
        // With no order items from the block, ordering falls back to stkId alone; otherwise the
        // block's order items are used as given.
        super.preparedStatementSQL = (SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0
                 ? SQLUtility.toOrderBy(new String[] { STK_ID }, new boolean[] { true })
                   : SQLUtility.toOrderBy(super.getOrderItems()))); 
        // toArray copies the list into a new array, so clearing the list afterwards does not empty
        // the stored parameters.
        super.preparedStatementParameters = feedBackParameters.toArray(); 
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<>();
            
            String userId = applicationHome.getUserId();            
            
            return criteriaItems;
        } catch (Throwable throwable) {
            // Returning null makes setup treat the mandatory clause as absent, so the query still
            // runs on the block's criteria alone.
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }
    
    public TrnFromRfidCartDBT(Block block) {
        super(block);
    }
}
