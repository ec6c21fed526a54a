/*
 * Builds the master task query. setup takes the mandatory location clause from the SHOPTASKLIST
 * value context and the user's criteria, joined with OR in generic mode and with AND otherwise. It
 * ANDs the two clauses together and writes the SQL and its bound values into the inherited fields.
 * With no requested order, rows sort by shopId and then taskId.
 */
package com.solrolin.app.shoptasklist;

import com.bririren.beans.ShopTaskList;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class ShopTaskListDBT extends DatabaseBufferingThread {
    
    public void setup() {
        // A missing flag (null) is treated the same as false at the mode check below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        String preloadedClause;
        String connectedClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        // Null when no SHOPTASKLIST context is found; empty for admin users. Either way, no
        // mandatory clause is added.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // The mandatory clause is turned into SQL first, so its userId lands first in
            // feedBackParameters. That matches the clause order passed to connectClausesWithAnds.
            // Example: a non-admin user U who searches for statusFlg 'A' gives the parameters [U,
            // 'A'].
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Clearing is harmless because SHOPTASKLIST returns a new list on each call.
            mandatoryCriteriaItems.clear();
        }
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // mandatoryClause may be null here for admins or when no context is found.
        connectedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // The default order is shopId then taskId. The direction array has one entry for these two
        // fields.
        super.preparedStatementSQL = SQLUtility.toSQL(ShopTaskList.class, null, connectedClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"shopId","taskId"}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Returns the first SHOPTASKLIST found among the value contexts, or null when there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof SHOPTASKLIST) {
                return ((SHOPTASKLIST) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    
    public ShopTaskListDBT(Block block) {
        super(block);
    }
}
