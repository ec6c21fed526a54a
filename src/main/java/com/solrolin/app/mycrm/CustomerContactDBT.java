/*
 * Builds the prepared SELECT for CustomerContact rows when the framework calls setup, leaving the
 * SQL text and bind values in inherited fields for the base thread to run. Only the custId and
 * orgId criteria are kept, and every other criterion from the block is dropped. With no orgId
 * criterion the org is not filtered, so that customer's rows from every org load.
 */
package com.solrolin.app.mycrm;

import com.bririren.pst.entity.CustomerContact;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the CustomerContact rows of the record selected above, matched on custId, orgId; without a custId criterion no rows load.
 */
public class CustomerContactDBT extends DatabaseBufferingThread {

	private static final String KEY_CUSTID = "custId";
	private static final String KEY_ORGID = "orgId";

	public CustomerContactDBT(Block block) {
		super(block);
	}

	@Override
	public void setup() {
		CriteriaItem custIdCriteriaItem = CriteriaItem.NEVER_TRUE;
		CriteriaItem orgIdCriteriaItem = null;
		// Field names must match exactly; if a field repeats, the last criterion with that name
		// wins.
		for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
			if (KEY_CUSTID.equals(criteriaItem.getFieldName())) {
				custIdCriteriaItem = criteriaItem;
			}			 else if (KEY_ORGID.equals(criteriaItem.getFieldName())) {
				orgIdCriteriaItem = criteriaItem;
			}
		}
		final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
		if (custIdCriteriaItem != null) {
			criteriaItems.add(custIdCriteriaItem);
		}
		if (orgIdCriteriaItem != null) {
			criteriaItems.add(orgIdCriteriaItem);
		}
		final List<Object> parameterList = new ArrayList<Object>();
		super.local = false;
		// With no requested order, rows sort on recKey with a true flag. The bind values collect
		// in parameterList, custId before orgId.
		super.preparedStatementSQL = SQLUtility.toSQLWithAnds(CustomerContact.class, null, criteriaItems.toArray(new CriteriaItem[0]), parameterList)
				+ (super.getOrderItems().length == 0
				? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true})
				: SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementParameters = parameterList.toArray();
		parameterList.clear();
		criteriaItems.clear();
	}
}
