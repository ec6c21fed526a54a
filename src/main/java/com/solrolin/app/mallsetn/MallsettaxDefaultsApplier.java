/*
 * Sets only the organisation of a new Mallsettax row, taken from the home organisation of the
 * ApplicationHomeVariable passed in. Every other field keeps the value the row already had.
 */
package com.solrolin.app.mallsetn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Mallsettax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Mallsettax row.
 */
public class MallsettaxDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public MallsettaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// An applicant that is not a Mallsettax fails this cast with ClassCastException.
		Mallsettax mallsettax = (Mallsettax) applicant;
		mallsettax.setOrgId(applicationHomeVariable.getHomeOrgId());
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
