/*
 * Builds the search query over SpmasView and stores the SQL and parameters on the inherited
 * prepared-statement fields. A mandatory clause always limits ORG_ID to the home organisation and,
 * for non-admins under DOCLOCCONT, limits LOC_ID to the user's permitted locations. That clause is
 * ANDed with the block's own criteria. Rows are ordered by docId unless order items are given.
 */
package com.solrolin.app.gr;

import com.bririren.beans.SpmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.CopyAction;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the SpmasView rows the copy dialog or the SP enquiry searches for (generic mode from the
 * copy action, else from the enquiry): the user's criteria, limited to the home organisation and,
 * under DOCLOCCONT, to the user's locations.
 */
public class SpmasViewDBT extends DatabaseBufferingThread {

	public SpmasViewDBT(Block block) {
		super(block);
	}

	@Override
	public void setup() {
		// genericMode is looked up in both the copy-action and the enquiry contexts; a null result
		// is treated as not generic.
		final Boolean genericMode = (Boolean) super.findValueIn("genericMode", new String[]{CopyAction.CONTEXT_NAME_COPY_ACTION, Enquiry.CONTEXT_NAME_ENQUIRY}, false);
		final ApplicationHome applicationHome = super.findApplicationHome();
		// Without an application home no SQL is assigned; the method simply returns.
		if (applicationHome == null) {
			return;
		}
		final List<Object> parameterList = new ArrayList<Object>();
		final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

		CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
		orgIdCriteriaItem.addValue(applicationHome.getOrgId());
		criteriaItems.add(orgIdCriteriaItem);

		// With DOCLOCCONT "Y" a non-admin user sees only documents of locations where one of his
		// roles holds the application.
		if (!EpbCommonQueryUtility.isAdmin(applicationHome.getUserId()) && "Y".equals(EpbCommonQueryUtility.getSetting("DOCLOCCONT"))) {
			// The subquery's two placeholders take the user id and the application code "SPN", in
			// that order.
			CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID AND G.APP_CODE = ?)");
			locIdCriteriaItem.addValue(applicationHome.getUserId());
			locIdCriteriaItem.addValue("SPN");
			criteriaItems.add(locIdCriteriaItem);
		}

		// The ORG_ID item is always present, so this clause is never null. It must be rendered
		// before the preloaded clause because parameterList is filled in clause order. For a
		// non-admin user with DOCLOCCONT "Y", the array begins orgId, userId, "SPN", and the
		// criteria values follow.
		final String mandatoryClause = criteriaItems.isEmpty() ? null
				: SQLUtility.toClauseWithAnds(criteriaItems.toArray(new CriteriaItem[0]), parameterList);
		criteriaItems.clear();
		// In generic mode any one of the user's criteria may match (OR), while the organisation
		// and location limits are still applied with AND.
		final String preloadedClause = (genericMode != null && genericMode.booleanValue())
				? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameterList)
				: SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameterList);
		final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

		super.local = false;
		super.preparedStatementSQL = SQLUtility.toSQL(SpmasView.class, null, combinedClause)
				+ (super.getOrderItems().length == 0
				? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0])
				: SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementParameters = parameterList.toArray();
		parameterList.clear();
	}
}
