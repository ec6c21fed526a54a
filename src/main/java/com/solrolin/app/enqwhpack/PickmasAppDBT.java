/*
 * Builds the header query by joining a mandatory clause, taken from ENQWHPACK, and the user
 * criteria clause with AND. The user criteria are joined by OR in generic mode and by AND
 * otherwise, so the org restriction still applies in OR mode. Parameters from both clauses go into
 * one list that becomes the prepared statement parameters.
 */
package com.solrolin.app.enqwhpack;

import com.bririren.beans.PickmasApp;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PickmasAppDBT extends DatabaseBufferingThread {

    public PickmasAppDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // Read from the enquiry context; null or false means the criteria are joined with AND.
        Boolean genericMode = (Boolean) (Object) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // The mandatory clause adds its parameters to this list before the criteria clause does,
        // matching the order in which the two clauses are joined.
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        //mandatory clause
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        String mandatoryClause;
        // The list is null when no ENQWHPACK context is registered, and empty when DOCORGCONT is
        // "Y"; both cases give no mandatory clause.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause;
        // Example: in generic mode, criteria on docDate and name become (docDate … OR name …),
        // which is then ANDed with orgId = current org.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
                
        //connect mandatory clause with preloaded clause
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        
        this.local = false;
        // With no user order items, results are ordered by docId then docDate; user order items
        // replace this default.
        super.preparedStatementSQL = SQLUtility.toSQL(PickmasApp.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId", "docDate"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }       

    /**
     * Returns the mandatory items from the first ENQWHPACK among the value contexts, or null if
     * there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQWHPACK) {
                return ((ENQWHPACK) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    
}
