/*
 * Builds the SQL text and the bound parameters that the buffering thread runs, choosing one of two
 * query shapes. setup reads searchingBlockIndex from the master context and calls either the
 * master path or the detail path. Each path writes preparedStatementSQL and
 * preparedStatementParameters. SQLUtility appends bound values to the list in the same order as
 * the placeholders it emits. When the block has no order items, rows are sorted by storeId on the
 * master path and by userId on the detail path.
 */
package com.solrolin.app.storemas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EpUserStoreDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // An index of 4 selects the master query; any other value selects the detail query.
        final Integer searchingBlockIndex = (Integer) super.findValueIn("searchingBlockIndex", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlockIndex.intValue() == 4)
            setupForMaster();
        else
            setupForDetail();
    }

    private void setupForMaster() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List<Object> parameters = new ArrayList<Object>();
		final String mandatoryClause;
		// With no application home, CriteriaItem.NEVER_TRUE becomes a mandatory clause that is
		// joined by AND to the user criteria. With a home, null is passed as the mandatory clause.
		if (applicationHome != null)
			mandatoryClause = null;
		else
			mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{ CriteriaItem.NEVER_TRUE }, parameters);
		final String preloadedClause;
		// Generic mode joins the criteria with OR, so any one may match; otherwise all must match.
		// Both branches append to the same list after any values from the mandatory clause, which
		// keeps placeholders and values aligned.
		if (genericMode != null && genericMode.booleanValue())
			preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
		else
			preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
		final String normalizedClause = SQLUtility.connectClausesWithAnds(new String[]{ mandatoryClause, preloadedClause });
		// An empty order list falls back to ORDER BY storeId, with an empty flag array passed as
		// the second argument; otherwise the block's own order items are used.
		super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, normalizedClause)
				+ (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{ PROPERTY_STORE_ID }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // The array was already copied by toArray, so clearing the list does not affect the stored
        // parameters.
        parameters.clear();
    }

    private void setupForDetail() {
        // The detail query keeps only the first storeId criterion and drops every other one; if
        // there is none, NEVER_TRUE is used instead.
        CriteriaItem sacrificedCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (PROPERTY_STORE_ID.equals(item.getFieldName())) {
                sacrificedCriteriaItem = item;
                break;
            }
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
		super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{ sacrificedCriteriaItem }, feedBackParameters)
				+ (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{ PROPERTY_USER_ID }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public EpUserStoreDBT(Block block) {
        super(block);
    }

    private static final String PROPERTY_USER_ID = "userId";
    private static final String PROPERTY_STORE_ID = "storeId";
}
