/*
 * Prepares the buffered Pomas query for the block, keeping only the suppId and orgId criteria.
 * setup stores the SQL and its positional parameters on the superclass fields for the thread to
 * run.
 */
package com.solrolin.app.myprocurement;

import com.bririren.pst.entity.Pomas;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Pomas rows of the record selected above, matched on suppId, orgId; without a suppId criterion no rows load.
 */
public class PomasDBT extends DatabaseBufferingThread {

	private static final String KEY_SUPPID = "suppId";
	private static final String KEY_ORGID = "orgId";

	public PomasDBT(Block block) {
		super(block);
	}

	@Override
	public void setup() {
		// suppId starts as NEVER_TRUE, so without a suppId criterion the query returns no rows;
		// orgId starts null and is just omitted.
		CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
		CriteriaItem orgIdCriteriaItem = null;
		// Criteria on other fields are ignored, and the last one for a repeated field is kept.
		for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
			if (KEY_SUPPID.equals(criteriaItem.getFieldName())) {
				suppIdCriteriaItem = criteriaItem;
			}			 else if (KEY_ORGID.equals(criteriaItem.getFieldName())) {
				orgIdCriteriaItem = criteriaItem;
			}
		}
		final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
		if (suppIdCriteriaItem != null) {
			criteriaItems.add(suppIdCriteriaItem);
		}
		if (orgIdCriteriaItem != null) {
			criteriaItems.add(orgIdCriteriaItem);
		}
		final List<Object> parameterList = new ArrayList<Object>();
		super.local = false;
		// Values of the kept criteria are appended to parameterList in the order the conditions
		// appear. Without block order items, rows are ordered on docDate with flag false, then
		// recKey with flag true.
		super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Pomas.class, null, criteriaItems.toArray(new CriteriaItem[0]), parameterList)
				+ (super.getOrderItems().length == 0
				? SQLUtility.toOrderBy(new String[]{"docDate", "recKey"}, new boolean[]{false, true})
				: SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementParameters = parameterList.toArray();
		parameterList.clear();
		criteriaItems.clear();
	}
}
