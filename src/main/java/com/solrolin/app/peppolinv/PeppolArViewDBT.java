/*
 * Builds the prepared SQL and parameter array for the header query. setup ANDs the organisation
 * clause obtained from the PEPPOLINV value context with the clause built from the current criteria
 * items, and it appends each clause's parameters in placeholder order.
 */
package com.solrolin.app.peppolinv;

import com.bririren.beans.PeppolArView;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PeppolArViewDBT extends DatabaseBufferingThread {

    
    public void setup() {
        // genericMode comes from the enquiry context; a null value is treated like false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        // When no PEPPOLINV context is present, no organisation clause is added.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // The mandatory parameters are appended first, matching their place before the
            // criteria clause in the combined SQL.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            // In generic mode a row passes if it meets any one criterion, but the organisation
            // clause is still ANDed on top.
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // When the caller gives no ordering, rows are ordered by recKey with the flag true.
        super.preparedStatementSQL = SQLUtility.toSQL(PeppolArView.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Scans the value contexts for the PEPPOLINV instance and returns null when none is
     * registered.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof PEPPOLINV) {
                return ((PEPPOLINV) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public PeppolArViewDBT(Block block) {
        super(block);
    }

}
