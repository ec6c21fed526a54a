/*
 * Builds the prepared SQL and parameters that load chats into a block. Every query is limited to
 * the current organization, and the block's own criteria are added on top. In generic mode those
 * criteria are joined with OR, otherwise with AND, and the two parts are then joined with AND.
 * setup stores the result in preparedStatementSQL and preparedStatementParameters of the buffering
 * thread it extends.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EpChatDBT extends DatabaseBufferingThread {
	
	private static final String PROPERTY_CREATE_DATE = "createDate";

	@Override
	public void setup() {
		final ApplicationHome applicationHome = super.findApplicationHome();
		final Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
		// Without an application home there is no organization to filter on, so setup returns
		// without setting a statement.
		if(applicationHome == null) {
			return;
		}
		
		final List<Object> feedBackParameters = new ArrayList<>();
		final List<CriteriaItem> criteriaItems = new ArrayList<>();
		
		CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
		criteriaItem.setKeyWord("=");
		criteriaItem.setValue(applicationHome.getOrgId());
		criteriaItems.add(criteriaItem);
		
		// Parameters go into one list in the order the clauses appear, mandatory first, so
		// placeholders and values stay aligned.
		String mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItems.toArray(new CriteriaItem[] {}), feedBackParameters);
		criteriaItems.clear();
		
		String preloadedClause;
		if(genericMode != null && genericMode) {
			preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
		} else {
			preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
		}
		String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
		
		super.local = false;
		// When the block has no order items, chats are sorted by createDate with its flag false;
		// otherwise the block's order items are used.
		super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[] {PROPERTY_CREATE_DATE}, new boolean[] {false}) : SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementParameters = feedBackParameters.toArray();
		
		feedBackParameters.clear();
	}

	public EpChatDBT(final Block block) {
		super(block);
	}
	
}
