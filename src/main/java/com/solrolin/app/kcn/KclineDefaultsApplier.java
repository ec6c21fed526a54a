/*
 * Sets up a new Kcline as an 'S' line of one unit, with a ratio of one, a stock quantity of one
 * and a zero list price. It numbers the line after the highest one, using the current value of the
 * Calculator supplied at construction.
 */
package com.solrolin.app.kcn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Kcline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Kcline row.
 */
public class KclineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	private final Calculator maxLineNoCalculator;

	public KclineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Kcline kcline = (Kcline) applicant;
		kcline.setLineType(Character.valueOf('S'));
		kcline.setUomQty(BigDecimal.ONE);
		kcline.setUomRatio(BigDecimal.ONE);
		kcline.setStkQty(BigDecimal.ONE);
		kcline.setListPrice(BigDecimal.ZERO);
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		// The maximum is cut to a whole number before one is added, so a maximum of 3 gives 4 and
		// 2.5 gives 3. A value that is not a Number throws ClassCastException.
		kcline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	/**
	 * No state spans rows, so the lifecycle hooks are empty.
	 */
	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
