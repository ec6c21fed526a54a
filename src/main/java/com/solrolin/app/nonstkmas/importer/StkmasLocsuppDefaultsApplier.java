/*
 * Stamps a new StkmasLocsupp row with the org and location of the application home; it keeps no
 * state, so initialize and cleanup do nothing.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.StkmasLocsupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new StkmasLocsupp row.
 */
public class StkmasLocsuppDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public StkmasLocsuppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The applicant must be a StkmasLocsupp, or this cast throws ClassCastException; the
		// parents array is not consulted.
		StkmasLocsupp stkmasLocsupp = (StkmasLocsupp) applicant;
		stkmasLocsupp.setOrgId(applicationHomeVariable.getHomeOrgId());
		stkmasLocsupp.setLocId(applicationHomeVariable.getHomeLocId());
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
