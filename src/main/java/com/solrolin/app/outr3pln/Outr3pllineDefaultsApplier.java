package com.solrolin.app.outr3pln;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Outr3plline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Outr3plline row.
 */
public class Outr3pllineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	private final Calculator maxLineNoCalculator;

	public Outr3pllineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {

	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
