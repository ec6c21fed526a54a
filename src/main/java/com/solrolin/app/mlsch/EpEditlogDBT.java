/*
 * Builds the prepared query for EpEditlog rows in setup, keeping only the recKey criterion from
 * the block's criteria. When no recKey criterion is present, the NEVER_TRUE criterion is used
 * instead and the query matches nothing. SQL and parameters go into the inherited fields, with the
 * query marked non-local.
 */
package com.solrolin.app.mlsch;

import com.bririren.beans.EpEditlog;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the edit log of the schedule record selected above (log rows carry the record's key).
 */
public class EpEditlogDBT extends DatabaseBufferingThread {

	private static final String KEY_RECKEY = "recKey";

	public EpEditlogDBT(Block block) {
		super(block);
	}

	@Override
	public void setup() {
		CriteriaItem recKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
		// With duplicate recKey criteria, the last one in the list is the one used.
		for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
			if (KEY_RECKEY.equals(criteriaItem.getFieldName())) {
				recKeyCriteriaItem = criteriaItem;
			}
		}
		final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
		if (recKeyCriteriaItem != null) {
			criteriaItems.add(recKeyCriteriaItem);
		}
		final List<Object> parameterList = new ArrayList<Object>();
		super.local = false;
		super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpEditlog.class, null, criteriaItems.toArray(new CriteriaItem[0]), parameterList)
				+ (super.getOrderItems().length == 0
				? SQLUtility.toOrderBy(new String[]{"createDate"}, new boolean[]{true})
				: SQLUtility.toOrderBy(super.getOrderItems()));
		// toArray copies the collected parameters into a new array, so clearing the list
		// afterwards leaves the statement parameters intact.
		super.preparedStatementParameters = parameterList.toArray();
		parameterList.clear();
		criteriaItems.clear();
	}
}
