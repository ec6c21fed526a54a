package com.solrolin.app.gordern;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Gordermat;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Gordermat row.
 */
public class GordermatDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	private final Calculator maxLineNoCalculator;

	public GordermatDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Gordermat gordermat = (Gordermat) applicant;
		gordermat.setOrgId(applicationHomeVariable.getHomeOrgId());
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
