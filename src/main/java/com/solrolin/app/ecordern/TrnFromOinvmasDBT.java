/*
 * Builds the remote query for a transfer dialog's list of TrnFromOinvmas rows, with ORG_ID fixed
 * to the home organisation and the user's criteria ANDed after it. The mandatory item and then the
 * user's criteria are turned into clauses that append their values to one parameter list. Because
 * both go in the same order as the SQL, the placeholders and values line up. The SQL and the
 * parameter array are then stored in the inherited statement fields.
 */
package com.solrolin.app.ecordern;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the TrnFromOinvmas rows offered by the transfer dialog, limited to the home organisation.
 */
public class TrnFromOinvmasDBT extends DatabaseBufferingThread {

	private static final Log LOG = LogFactory.getLog(TrnFromOinvmasDBT.class);

	public TrnFromOinvmasDBT(Block block) {
		super(block);
	}

	@Override
	public void setup() {
		final ApplicationHome applicationHome = super.findApplicationHome();
		final Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
		// Without an application home there is no organisation to filter by, so setup leaves the
		// statement fields unset.
		if (applicationHome == null) {
			return;
		}
		final List<Object> parameterList = new ArrayList<Object>();
		final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
			CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
			orgIdCriteriaItem.addValue(applicationHome.getOrgId());
			criteriaItems.add(orgIdCriteriaItem);
		if (destinationBean != null) {
		}
		final String mandatoryClause = criteriaItems.isEmpty() ? null
				: SQLUtility.toClauseWithAnds(criteriaItems.toArray(new CriteriaItem[0]), parameterList);
		// The mandatory values are already in parameterList, so emptying the item list loses
		// nothing.
		criteriaItems.clear();
		final String criteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameterList);
		final String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, criteriaClause});

		super.local = false;
		// Without user order items the rows sort by docId then recKey, and the flag array passed
		// with them is empty.
		super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, whereClause)
				+ (super.getOrderItems().length == 0
				? SQLUtility.toOrderBy(new String[]{"docId", "recKey"}, new boolean[0])
				: SQLUtility.toOrderBy(super.getOrderItems()));
		// The array is taken before parameterList is cleared, so the statement keeps its values.
		super.preparedStatementParameters = parameterList.toArray();
		parameterList.clear();
	}

	private static String readProperty(Object bean, String name) {
		try {
			if (!PropertyUtils.isReadable(bean, name)) {
				return null;
			}
			Object value = PropertyUtils.getProperty(bean, name);
			return value == null ? null : value.toString();
		} catch (Throwable throwable) {
			LOG.error("error reading " + name, throwable);
			return null;
		}
	}
}
