/*
 * Builds the query for Enqletter rows when setup runs, matching on orgId alone. custId and every
 * other criterion from the block are ignored, so rows are not narrowed to a customer. The SQL text
 * and bind values go into the inherited fields the base thread executes.
 */
package com.solrolin.app.mycrm;

import com.bririren.beans.Enqletter;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Enqletter rows of the record selected above, matched on orgId; without a orgId criterion no rows load.
 */
public class EnqletterDBT extends DatabaseBufferingThread {

	private static final String KEY_ORGID = "orgId";

	public EnqletterDBT(Block block) {
		super(block);
	}

	@Override
	public void setup() {
		CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
		// Exact field-name match; the last orgId criterion wins.
		for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
			if (KEY_ORGID.equals(criteriaItem.getFieldName())) {
				orgIdCriteriaItem = criteriaItem;
			}
		}
		final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
		if (orgIdCriteriaItem != null) {
			criteriaItems.add(orgIdCriteriaItem);
		}
		final List<Object> parameterList = new ArrayList<Object>();
		super.local = false;
		// The default order pairs flags with columns by position: false for docDate, true for
		// recKey.
		super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Enqletter.class, null, criteriaItems.toArray(new CriteriaItem[0]), parameterList)
				+ (super.getOrderItems().length == 0
				? SQLUtility.toOrderBy(new String[]{"docDate", "recKey"}, new boolean[]{false, true})
				: SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementParameters = parameterList.toArray();
		parameterList.clear();
		criteriaItems.clear();
	}
}
