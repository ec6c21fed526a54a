/*
 * Supplies stkattr2, name and sortNum rows for the stkattr2Id of the selected bean, but only when
 * that bean also carries a non-negative recKey. Otherwise the query is forced to be empty.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.math.BigDecimal;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

public class STKATTR2GORDERASSIGN extends LOVDatabaseBufferingThread {
	private static final String VALUE_ID_SELECTED_BEAN = "selectedBean";

	void initialize() {
		Object bean = findValue(VALUE_ID_SELECTED_BEAN);
		BigDecimal recKey;
		String stkattr2Id;
		// Property read errors are swallowed and treated as null values, which sends control to
		// the "1=2" branch instead of failing.
		try {
			recKey = (BigDecimal) PropertyUtils.getProperty(bean, "recKey");
			stkattr2Id = BeanUtils.getProperty(bean, "stkattr2Id");
		} catch (Throwable t) {
			recKey = null;
			stkattr2Id = null;
		}

		// The id must have non-blank text, so "  " is rejected. A negative recKey such as -5 also
		// rejects, because ZERO.compareTo(-5) is 1.
		if (recKey == null || BigDecimal.ZERO.compareTo(recKey) > 0
				|| stkattr2Id == null || stkattr2Id.trim().isEmpty()) {
			mandatoryClause = "1=2";
		} else {
			mandatoryClause = "STKATTR2_ID = ?";
			// Only the id is bound; recKey serves purely as a precondition.
			parameters.add(stkattr2Id);
		}
		selectingFieldNames = new String[] { 
				"stkattr2", "name", "sortNum" };
	}

	public STKATTR2GORDERASSIGN(Block block) {
		super(block);
	}
}
