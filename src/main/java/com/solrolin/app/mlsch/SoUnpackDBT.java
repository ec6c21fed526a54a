/*
 * Builds the prepared query that loads Unpack rows using only the block criterion on the marking
 * field. Every other criterion is ignored. Rows are ordered by recKey unless the block supplies
 * its own order items. setup fills preparedStatementSQL and preparedStatementParameters, and the
 * SQL text and its bind values must stay paired.
 */
package com.solrolin.app.mlsch;

import com.bririren.beans.Unpack;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Unpack rows of the record selected above, matched on marking; without a marking criterion no rows load.
 */
public class SoUnpackDBT extends DatabaseBufferingThread {

	private static final String KEY_MARKING = "marking";

	public SoUnpackDBT(Block block) {
		super(block);
	}

	@Override
	public void setup() {
		// Starting from NEVER_TRUE means that if no criterion names marking, the query matches
		// nothing. The loop does not break, so when several criteria name marking, the last one
		// wins.
		CriteriaItem markingCriteriaItem = CriteriaItem.NEVER_TRUE;
		for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
			if (KEY_MARKING.equals(criteriaItem.getFieldName())) {
				markingCriteriaItem = criteriaItem;
			}
		}
		final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
		if (markingCriteriaItem != null) {
			criteriaItems.add(markingCriteriaItem);
		}
		final List<Object> parameterList = new ArrayList<Object>();
		super.local = false;
		// parameterList is handed to toSQLWithAnds to collect the criterion's bind values, and it
		// is read into the parameter array only after this call.
		super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Unpack.class, null, criteriaItems.toArray(new CriteriaItem[0]), parameterList)
				+ (super.getOrderItems().length == 0
				? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true})
				: SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementParameters = parameterList.toArray();
		parameterList.clear();
		criteriaItems.clear();
	}
}
