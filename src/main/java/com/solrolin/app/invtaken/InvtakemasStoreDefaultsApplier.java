/*
 * Numbers a new store row of a stock-take header one past the highest line number the shared
 * calculator holds. No other field is defaulted, and initialize and cleanup do nothing.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvtakemasStore;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new InvtakemasStore row.
 */
public class InvtakemasStoreDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	/**
	 * Must not be null; applyDefaults reads it without a check.
	 */
	private final Calculator maxLineNoCalculator;

	public InvtakemasStoreDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		InvtakemasStore invtakemasStore = (InvtakemasStore) applicant;
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		// Example: a maximum of 12 gives 13, and no maximum gives 1. Fractions are dropped by
		// longValue before adding.
		invtakemasStore.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
