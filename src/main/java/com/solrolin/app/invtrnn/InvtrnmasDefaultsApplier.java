/*
 * Stamps a new Invtrnmas header with the home organisation and location from the
 * ApplicationHomeVariable given at construction, the current business date and status 'A'.
 * initialize and cleanup are empty, so each applyDefaults call stands on its own.
 */
package com.solrolin.app.invtrnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invtrnmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invtrnmas row.
 */
public class InvtrnmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public InvtrnmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Invtrnmas invtrnmas = (Invtrnmas) applicant;
		// Both home values are read from the home variable at each call, not captured when the
		// applier is built.
		invtrnmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		invtrnmas.setLocId(applicationHomeVariable.getHomeLocId());
		// New documents are dated today.
		invtrnmas.setDocDate(BusinessUtility.today());
		// New records start active.
		invtrnmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
