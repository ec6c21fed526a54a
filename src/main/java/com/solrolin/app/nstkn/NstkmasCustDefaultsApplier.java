/*
 * Stamps a new NstkmasCust row with the organisation id from the ApplicationHomeVariable given at
 * construction; no other field is set, and initialize and cleanup do nothing.
 */
package com.solrolin.app.nstkn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NstkmasCust;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NstkmasCust row.
 */
public class NstkmasCustDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NstkmasCustDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		NstkmasCust nstkmasCust = (NstkmasCust) applicant;
		// getHomeOrgId is called for each new row rather than once in the constructor.
		nstkmasCust.setOrgId(applicationHomeVariable.getHomeOrgId());
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
