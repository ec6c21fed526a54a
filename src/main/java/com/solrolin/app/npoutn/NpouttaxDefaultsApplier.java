/*
 * Sets defaults on new Npouttax rows from an ApplicationHomeVariable given at construction; only
 * applyDefaults does any work, and initialize and cleanup do nothing.
 */
package com.solrolin.app.npoutn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Npouttax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Npouttax row.
 */
public class NpouttaxDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NpouttaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The applicant must be an Npouttax, or the cast throws ClassCastException; the parents
		// array is not consulted.
		Npouttax npouttax = (Npouttax) applicant;
		npouttax.setOrgId(applicationHomeVariable.getHomeOrgId());
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
