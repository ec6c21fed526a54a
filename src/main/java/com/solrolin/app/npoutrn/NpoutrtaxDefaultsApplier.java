/*
 * Sets the home organisation id on each new Npoutrtax row. No other field gets a default, and
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.npoutrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Npoutrtax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Npoutrtax row.
 */
public class NpoutrtaxDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NpoutrtaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// Any applicant that is not an Npoutrtax fails here with a ClassCastException.
		Npoutrtax npoutrtax = (Npoutrtax) applicant;
		npoutrtax.setOrgId(applicationHomeVariable.getHomeOrgId());
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
