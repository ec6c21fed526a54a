/*
 * Builds the prepared SELECT for the Outr3plline rows of one goods-out header. The first "recKey"
 * criterion's value becomes a "masRecKey = ?" condition. Rows are ordered by the block's order
 * items, or by recKey. The SQL and its parameters go to the inherited statement fields.
 */
package com.solrolin.app.outr3pln;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Outr3plline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Outr3plline rows that belong to the parent record given by the "recKey" criterion.
 */
public class Outr3pllineDBT extends DatabaseBufferingThread {

	private static final String KEY = "recKey";
	private static final String PARENT_KEY = "masRecKey";

	public Outr3pllineDBT(Block block) {
		super(block);
	}

	@Override
	public void setup() {
		List<Object> parameterList = new ArrayList<Object>();

		// Stays NEVER_TRUE when no "recKey" criterion is given, so no rows are loaded rather than all rows.
		CriteriaItem parentCriteriaItem = CriteriaItem.NEVER_TRUE;
		for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
			if (KEY.equals(criteriaItem.getFieldName())) {
				// A null key value ends the search early and keeps the never-true condition, so no
				// lines load.
				if (criteriaItem.getValue() == null) {
					break;
				}
				// The header's recKey filters the lines through their masRecKey column, as a
				// BigInteger.
				parentCriteriaItem = new CriteriaItem(PARENT_KEY, BigInteger.class);
				parentCriteriaItem.setKeyWord("=");
				parentCriteriaItem.setValue(criteriaItem.getValue());
				break;
			}
		}

		super.local = false;
		String sql = SQLUtility.toSQLWithAnds(Outr3plline.class, null, new CriteriaItem[]{parentCriteriaItem}, parameterList);
		// With no user order, lines come by recKey alone, not by lineNo first as in the OSPB line
		// loaders.
		sql += (super.getOrderItems().length == 0
				? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[0])
				: SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementSQL = sql;
		super.preparedStatementParameters = parameterList.toArray();
		// The parameters have already been copied to an array, so clearing the list loses nothing.
		parameterList.clear();
	}
}
