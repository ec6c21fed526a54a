/*
 * Fills in a new Joboutline row when applyDefaults is called. The line number comes from the
 * current value of the injected calculator, which the owner is expected to keep at the highest
 * line number among existing rows. initialize and cleanup do nothing.
 */
package com.solrolin.app.jobn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Joboutline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Joboutline row.
 */
public class JoboutlineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	/**
	 * Read on every applyDefaults call, so each new row sees the maximum as it stands at that
	 * moment.
	 */
	private final Calculator maxLineNoCalculator;

	public JoboutlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// Anything other than a Joboutline throws a ClassCastException at this cast.
		Joboutline joboutline = (Joboutline) applicant;
		// A new line is a stock line of one unit at a one-to-one ratio, as a new in line is.
		joboutline.setLineType('S');
		joboutline.setUomQty(BigDecimal.ONE);
		joboutline.setUomRatio(BigDecimal.ONE);
		joboutline.setStkQty(BigDecimal.ONE);
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		// The maximum is read as a Number and truncated to a long before adding one: a maximum of
		// 4 gives 5, and 7.5 gives 8.
		joboutline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
