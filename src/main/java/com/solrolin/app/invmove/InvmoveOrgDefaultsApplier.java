/*
 * Seeds a new InvmoveOrg row with the home organisation and location from the
 * ApplicationHomeVariable given at construction. initialize and cleanup do nothing, so one
 * instance can serve any number of rows.
 */
package com.solrolin.app.invmove;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvmoveOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new InvmoveOrg row.
 */
public class InvmoveOrgDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public InvmoveOrgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// Only InvmoveOrg rows are expected; the cast fails for anything else.
		InvmoveOrg invmoveOrg = (InvmoveOrg) applicant;
		invmoveOrg.setOrgId(applicationHomeVariable.getHomeOrgId());
		// Both values are read from the variable at call time rather than cached in the
		// constructor.
		invmoveOrg.setLocId(applicationHomeVariable.getHomeLocId());
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
