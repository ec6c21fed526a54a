/*
 * Builds the prepared SELECT over Cysku rows each time setup runs, joining an optional mandatory
 * clause with the clause built from the user's criteria. Mandatory items come from the first
 * CAGSTK found among the value contexts. The user's criteria are joined with OR in generic mode
 * and with AND otherwise. Rows are ordered by the user's order items, or by skuCode when none are
 * set.
 */
package com.solrolin.app.cagstk;

import com.bririren.beans.Cysku;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class CyskuDBT extends DatabaseBufferingThread {

    /** Creates a new instance of cyskuDBT */
    public CyskuDBT(final Block masterBlock) {
        super(masterBlock);
    }

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        String portalSQL, complexSQL, whereClause;
        // Both clause builders append to this one list, so the mandatory parameters come before
        // the criteria parameters, matching the order of their clauses in the where clause.
        List parameters = new ArrayList();
        List<CriteriaItem> churnCriteriaItems = getMandatoryCriteriaItems();
        // The list is null when no CAGSTK context is present, and empty with the shown CAGSTK, so
        // portalSQL is null in both cases.
        if (churnCriteriaItems != null && (!churnCriteriaItems.isEmpty())) {
            portalSQL = SQLUtility.toClauseWithAnds(churnCriteriaItems.toArray(new CriteriaItem[0]), parameters);
            churnCriteriaItems.clear();
        } else {
            portalSQL = null;
        }
        // A null or false genericMode selects AND.
        if (genericMode != null && genericMode) {
            complexSQL = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            complexSQL = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        whereClause = SQLUtility.connectClausesWithAnds(new String[]{portalSQL, complexSQL});
        super.local = false;
        // Local mode is turned off before the statement text is set; without order items the order
        // falls back to skuCode.
        super.preparedStatementSQL = SQLUtility.toSQL(Cysku.class, null, whereClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"skuCode"}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters are copied into an array before the list is cleared, so the clear does
        // not empty the stored parameters.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    /**
     * Returns the list from the first CAGSTK context, or null when there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] vcs = super.getValueContexts();
        for (ValueContext vc : vcs) {
            if (vc instanceof CAGSTK) {
                return ((CAGSTK) vc).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
