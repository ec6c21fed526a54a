/*
 * Prepares the enquiry query for Whsum rows. Mandatory criteria stored by the WHSUM enquiry are
 * ANDed with the block's criteria, which are ORed in generic mode. Rows are ordered by the block's
 * order items or else by whId and stkId.
 */
package com.solrolin.app.whsum;

import com.bririren.beans.Whsum;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Whsum rows of the enquiry: the application's mandatory criteria ANDed with the user's criteria, which are ORed in generic mode.
 */
public class WhsumDBT extends DatabaseBufferingThread {

    @Override
    @SuppressWarnings("unchecked")
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // The list is looked up under WHSUM's class name; if nothing is stored there, only the
        // user's criteria filter the rows.
        final List<CriteriaItem> mandatoryCriteriaItems = (List<CriteriaItem>) super.findValueIn("mandatoryCriteriaItems", WHSUM.class.getName(), false);
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Built first so the mandatory values precede the user's in the parameter list, matching
        // the order of the connected clauses.
        final String mandatoryClause = mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()
                ? null
                : SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        // A missing genericMode counts as false; either way the result is ANDed with the mandatory
        // clause.
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Whsum.class, null, clause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"whId", "stkId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public WhsumDBT(final Block block) {
        super(block);
    }
}
