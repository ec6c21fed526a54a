/*
 * Supplies stkattr1, name and sortNum rows for the stkattr1Id of the selected bean. When the bean
 * has no usable recKey or id, the query is made to return nothing.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.math.BigDecimal;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

public class STKATTR1GORDERASSIGN extends LOVDatabaseBufferingThread {
	private static final String VALUE_ID_SELECTED_BEAN = "selectedBean";

	void initialize() {
		Object bean = findValue(VALUE_ID_SELECTED_BEAN);
		BigDecimal recKey;
		String stkattr1Id;
		// Any failure reading either property, such as a missing bean or property, leaves both
		// values null and so falls into the empty-result branch.
		try {
			recKey = (BigDecimal) PropertyUtils.getProperty(bean, "recKey");
			stkattr1Id = BeanUtils.getProperty(bean, "stkattr1Id");
		} catch (Throwable t) {
			recKey = null;
			stkattr1Id = null;
		}

		// recKey only gates the query and is never bound. A value of -1 makes ZERO.compareTo
		// return 1 and blocks it, while 0 passes.
		if (recKey == null || BigDecimal.ZERO.compareTo(recKey) > 0
				|| stkattr1Id == null || stkattr1Id.trim().isEmpty()) {
			// "1=2" is never true, so the clause stays valid SQL but yields no rows.
			mandatoryClause = "1=2";
		} else {
			mandatoryClause = "STKATTR1_ID = ?";
			parameters.add(stkattr1Id);
		}
		selectingFieldNames = new String[] { 
				"stkattr1", "name", "sortNum" };
	}

	public STKATTR1GORDERASSIGN(Block block) {
		super(block);
	}
}
