/*
 * Gives a new Jvtax row the home organisation and location from the ApplicationHomeVariable passed
 * in. All other fields are left as the row was created, and the parent contexts are not read.
 */
package com.solrolin.app.jvn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Jvtax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Jvtax row.
 */
public class JvtaxDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public JvtaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// A non-Jvtax applicant fails here with ClassCastException.
		Jvtax jvtax = (Jvtax) applicant;
		jvtax.setOrgId(applicationHomeVariable.getHomeOrgId());
		jvtax.setLocId(applicationHomeVariable.getHomeLocId());
	}

	/**
	 * No per-batch state is kept, so initialize and cleanup do nothing.
	 */
	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
