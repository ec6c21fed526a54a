/*
 * Builds the query for the consignment-detail block. setup takes the mandatory criteria from the
 * ENQCONSIGNDTL value context and joins them with AND. In generic keyword mode the user's criteria
 * are joined with OR, otherwise with AND, and the two clauses are then joined with AND. One
 * parameter list is filled while the clauses are built and becomes the prepared statement's
 * parameters. Rows are ordered by recKey unless the user chose an order.
 */
package com.solrolin.app.enqconsigndtl;

import com.bririren.beans.Enqconsignmentdtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqconsignmentdtlDBT extends DatabaseBufferingThread {
    public EnqconsignmentdtlDBT(Block block){
        super(block);
    }

    @Override
    public void setup() {
        // genericMode comes from the enquiry context with false as the default; the null check
        // also guards against a missing value.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        // This one list collects parameters for both clauses: mandatory ones first, then the
        // user's, matching their order in the joined SQL.
        List feedBackParameters = new ArrayList();

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryWhereClause = null;

        // With no ENQCONSIGNDTL context, or an empty list, mandatoryWhereClause stays null and
        // only the user's clause is used.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Clearing is harmless because ENQCONSIGNDTL builds a new list for every request.
            mandatoryCriteriaItems.clear();

        }

        String whereClause = null;

        if (genericMode != null && genericMode) {
            //search keyword mode
            whereClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            //search with full criteria items
            whereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryWhereClause, whereClause});

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Enqconsignmentdtl.class, null, whereClause)
                + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();

    }

    /**
     * Returns the items of the first ENQCONSIGNDTL among the value contexts, or null if none is
     * present.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();

        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQCONSIGNDTL) {
                return ((ENQCONSIGNDTL) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
