/*
 * Supplies stkattr3, name and sortNum rows for the stkattr3Id of the selected bean, once that bean
 * carries a recKey of zero or more. If not, the clause matches no rows.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.math.BigDecimal;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

public class STKATTR3GORDERASSIGN extends LOVDatabaseBufferingThread {
	private static final String VALUE_ID_SELECTED_BEAN = "selectedBean";

	void initialize() {
		Object bean = findValue(VALUE_ID_SELECTED_BEAN);
		BigDecimal recKey;
		String stkattr3Id;
		// A null bean or an absent property makes these reads throw, and the catch turns that into
		// null values and an empty result.
		try {
			recKey = (BigDecimal) PropertyUtils.getProperty(bean, "recKey");
			stkattr3Id = BeanUtils.getProperty(bean, "stkattr3Id");
		} catch (Throwable t) {
			recKey = null;
			stkattr3Id = null;
		}

		// Null, negative or blank inputs all fall through to "1=2". For example, recKey 3 with id
		// "A" passes, while recKey -1 does not.
		if (recKey == null || BigDecimal.ZERO.compareTo(recKey) > 0
				|| stkattr3Id == null || stkattr3Id.trim().isEmpty()) {
			mandatoryClause = "1=2";
		} else {
			mandatoryClause = "STKATTR3_ID = ?";
			// Binds the single ? to the attribute id; recKey is checked but never queried.
			parameters.add(stkattr3Id);
		}
		selectingFieldNames = new String[] { 
				"stkattr3", "name", "sortNum" };
	}

	public STKATTR3GORDERASSIGN(Block block) {
		super(block);
	}
}
