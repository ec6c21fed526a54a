/*
 * Prepares the query that loads SinvlineSst rows for one master record: setup maps the block's
 * recKey criterion onto masRecKey with "=", orders by recKey unless the block gives its own order,
 * and stores SQL and parameters in inherited fields.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SinvlineSst;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SinvlineSstDBT extends DatabaseBufferingThread {

	private static final Log LOG = LogFactory.getLog(SinvlineSstDBT.class);

	private static final String REC_KEY = "recKey";

	private static final String MAS_REC_KEY = "masRecKey";

	public void setup() {
		List sqlParameterList = new ArrayList();
		// Only the first recKey criterion is used; without one, this NEVER_TRUE constant is the
		// filter.
		CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
		for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
			if (REC_KEY.equals(criteriaItem.getFieldName())) {
				masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
				masRecKeyCriteriaItem.setKeyWord("=");
				masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
				// A null or negative key, e.g. -1, returns before local or the SQL is set; a
				// non-BigDecimal value fails on the cast.
				if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
					return;
				}
				break;
			}
		}

		super.local = false;

		super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SinvlineSst.class, null, new CriteriaItem[] { masRecKeyCriteriaItem }, sqlParameterList)
				+ (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { REC_KEY }, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementParameters = sqlParameterList.toArray();

		// The parameters were already copied by toArray, so clearing the list does not affect
		// them.
		sqlParameterList.clear();
	}

	public SinvlineSstDBT(Block block) {
		super(block);
	}
}
