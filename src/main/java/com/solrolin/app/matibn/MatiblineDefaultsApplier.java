/*
 * Sets the starting values of a new line: lineType S, uomQty, uomRatio and stkQty of 1, the home
 * location's default store, and the next line number. The number comes from the max calculator
 * shared with MATIBN's line block, so it follows the rows already there.
 */
package com.solrolin.app.matibn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Matibline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Matibline row.
 */
public class MatiblineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	private final Calculator maxLineNoCalculator;

	public MatiblineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Matibline matibline = (Matibline) applicant;
		matibline.setLineType(Character.valueOf('S'));
		matibline.setUomQty(BigDecimal.ONE);
		matibline.setUomRatio(BigDecimal.ONE);
		matibline.setStkQty(BigDecimal.ONE);
		// The store is looked up for every new line, from the home location held in the variable.
		matibline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		// For example, a maximum of 7 gives 8; longValue drops any fraction, so 7.5 also gives 8.
		matibline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
