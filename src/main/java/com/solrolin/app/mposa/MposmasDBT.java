/*
 * Builds the prepared query for the MPOSMAS search. Two fixed criteria, home organisation and
 * DOCUMENT_APP_CODE, are always ANDed with the user's criteria. The user's criteria are joined
 * with OR in generic mode and with AND otherwise. Rows are ordered by recKey unless order items
 * are given.
 */
package com.solrolin.app.mposa;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Mposmas;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the MPOSMAS rows the enquiry searches for: the user's criteria, limited to the home
 * organisation and to the documents of MPOSAN.
 */
public class MposmasDBT extends DatabaseBufferingThread {

	public MposmasDBT(Block block) {
		super(block);
	}

	@Override
	public void setup() {
		// A null result, meaning no genericMode value in the enquiry context, counts as false.
		final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
		final ApplicationHome applicationHome = super.findApplicationHome();
		// If no application home is found, setup ends here and leaves the statement unset.
		if (applicationHome == null) {
			return;
		}
		final List<Object> parameterList = new ArrayList<Object>();
		final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
		final CriteriaItem orgCriteriaItem = new CriteriaItem("orgId", String.class);
		orgCriteriaItem.setValue(applicationHome.getOrgId());
		criteriaItems.add(orgCriteriaItem);
		final CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
		appCodeCriteriaItem.setValue(MPOSA.DOCUMENT_APP_CODE);
		criteriaItems.add(appCodeCriteriaItem);

		// The fixed clause is built first, so the organisation and app code bind values lead
		// parameterList, matching their position in the combined clause.
		final String mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItems.toArray(new CriteriaItem[0]), parameterList);
		criteriaItems.clear();
		// Generic mode ORs the user's criteria, so criteria on docId and name match a row that
		// satisfies either one. Otherwise both must match. The AND with the fixed clause keeps the
		// organisation and app code limit in every case.
		final String preloadedClause = (genericMode != null && genericMode.booleanValue())
				? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameterList)
				: SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameterList);
		final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

		super.local = false;
		super.preparedStatementSQL = SQLUtility.toSQL(Mposmas.class, null, combinedClause)
				+ (super.getOrderItems().length == 0
				? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[0])
				: SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementParameters = parameterList.toArray();
		parameterList.clear();
	}
}
