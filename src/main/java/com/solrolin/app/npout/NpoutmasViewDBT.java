/*
 * Builds the search query for NpoutmasView heads by ANDing the mandatory criteria of the NPOUT
 * value context with the user's criteria. The user's criteria are joined with OR in generic mode
 * and with AND otherwise. Rows default to docId order.
 */
package com.solrolin.app.npout;

import com.bririren.beans.NpoutmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the NpoutmasView rows the enquiry searches for: the user's criteria joined with the mandatory criteria NPOUT supplies.
 */
public class NpoutmasViewDBT extends DatabaseBufferingThread {

	public NpoutmasViewDBT(Block block) {
		super(block);
	}

	@Override
	public void setup() {
		// genericMode is read from the enquiry's context; null counts as false.
		final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
		final ApplicationHome applicationHome = super.findApplicationHome();
		// With no application home, setup returns early and assigns no statement or parameters.
		if (applicationHome == null) {
			return;
		}
		final List<Object> parameterList = new ArrayList<Object>();
		final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
		// The mandatory criteria are the ones NPOUT supplies.
		for (ValueContext valueContext : super.getValueContexts()) {
			// Only the first NPOUT context is used; if none exists the list stays empty and the
			// mandatory clause is left null.
			if (valueContext instanceof NPOUT) {
				criteriaItems.addAll(((NPOUT) valueContext).getMandatoryCriteriaItems());
				break;
			}
		}

		final String mandatoryClause = criteriaItems.isEmpty() ? null
				: SQLUtility.toClauseWithAnds(criteriaItems.toArray(new CriteriaItem[0]), parameterList);
		criteriaItems.clear();
		// Built after the mandatory clause, so the user's values follow the mandatory ones in
		// parameterList, the same order as in combinedClause.
		final String preloadedClause = (genericMode != null && genericMode.booleanValue())
				? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameterList)
				: SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameterList);
		final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

		super.local = false;
		super.preparedStatementSQL = SQLUtility.toSQL(NpoutmasView.class, null, combinedClause)
				+ (super.getOrderItems().length == 0
				? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0])
				: SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementParameters = parameterList.toArray();
		parameterList.clear();
	}
}
