/*
 * Prepares the block's SQL and bound values. It takes mandatory criteria from the ENQWGR among the
 * block's value contexts, joins them with the user's criteria, and stores the statement and
 * parameters in inherited fields. In generic mode user criteria are joined with OR, otherwise with
 * AND, and the mandatory clause is ANDed to the rest.
 */
package com.solrolin.app.enqwgr;

import com.bririren.beans.Enqwgr;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqwgrDBT extends DatabaseBufferingThread {

    public EnqwgrDBT(Block block) {
        super(block);
    }

    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Mandatory values enter feedBackParameters first, matching their clause coming first
            // in the combined SQL, so placeholders and values stay aligned.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // Without user sort columns, the order falls back to docDate, docId, lineNo and lineRecKey
        // with the flags false and true.
        super.preparedStatementSQL = SQLUtility.toSQL(Enqwgr.class, null, combinedClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docDate", "docId", "lineNo", "lineRecKey"}, new boolean[]{false, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Returns null when no ENQWGR is registered, which setup treats like an empty list.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQWGR) {
                return ((ENQWGR) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
