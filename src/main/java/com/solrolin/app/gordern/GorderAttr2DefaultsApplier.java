/*
 * Gives each new GorderAttr2 row a line number one past the largest line number that the injected
 * calculator reports. The framework calls applyDefaults once per new row. initialize and cleanup
 * do nothing, so the applier keeps no state between calls.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.GorderAttr2;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new GorderAttr2 row.
 */
public class GorderAttr2DefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	/**
	 * Its current value is read on every applyDefaults call, so each new row sees the maximum as
	 * it stands at that moment.
	 */
	private final Calculator maxLineNoCalculator;

	public GorderAttr2DefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		GorderAttr2 gorderAttr2 = (GorderAttr2) applicant;
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		gorderAttr2.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
