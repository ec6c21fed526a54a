/*
 * Builds the prepared SELECT behind the head list of the OSPBN copy action. A mandatory ORG_ID
 * condition for the home organisation is joined by AND to the user's search criteria. Rows are
 * ordered by the user's order items, or by recKey. A genericMode flag in the copy action's context
 * switches the user criteria from AND to OR. When no application home is found, no statement is
 * built.
 */
package com.solrolin.app.ospbchg;

import com.bririren.beans.OspbmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.CopyAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the OspbmasView rows the enquiry searches for: the user's criteria, limited to the home organisation.
 */
public class OspbmasViewDBT extends DatabaseBufferingThread {

	public OspbmasViewDBT(Block block) {
		super(block);
	}

	@Override
	public void setup() {
		// genericMode is read from the copy action's context, with false as the fallback.
		final Boolean genericMode = (Boolean) super.findValueIn("genericMode", CopyAction.CONTEXT_NAME_COPY_ACTION, false);
		final ApplicationHome applicationHome = super.findApplicationHome();
		// Without an application home there is no organisation to filter by, so setup returns
		// before setting any statement fields.
		if (applicationHome == null) {
			return;
		}
		final List<Object> parameterList = new ArrayList<Object>();
		final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

		// A raw clause carrying its own placeholder; the home org id is added as its value.
		CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
		orgIdCriteriaItem.addValue(applicationHome.getOrgId());
		criteriaItems.add(orgIdCriteriaItem);

		final String mandatoryClause = criteriaItems.isEmpty() ? null
				: SQLUtility.toClauseWithAnds(criteriaItems.toArray(new CriteriaItem[0]), parameterList);
		criteriaItems.clear();
		// Both clauses append to the same parameter list, mandatory first, which matches the
		// placeholder order in the combined clause. Swapping these two steps would bind the org id
		// to a user placeholder.
		final String preloadedClause = (genericMode != null && genericMode.booleanValue())
				? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameterList)
				: SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameterList);
		// The AND join keeps the organisation limit even when the user criteria are ORed, giving
		// for example ORG_ID = ? AND (a OR b).
		final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

		super.local = false;
		super.preparedStatementSQL = SQLUtility.toSQL(OspbmasView.class, null, combinedClause)
				+ (super.getOrderItems().length == 0
				? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[0])
				: SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementParameters = parameterList.toArray();
		parameterList.clear();
	}
}
