/*
 * Sets the starting values of a new Invoutpmas header. Organisation and location come from the
 * ApplicationHomeVariable given at construction, the date from BusinessUtility, and the status
 * flag is 'A'; initialize and cleanup do nothing.
 */
package com.solrolin.app.invoutpn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invoutpmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invoutpmas row.
 */
public class InvoutpmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public InvoutpmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Invoutpmas invoutpmas = (Invoutpmas) applicant;
		// The home organisation and location are read on every call rather than kept in this
		// object.
		invoutpmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		invoutpmas.setLocId(applicationHomeVariable.getHomeLocId());
		// New documents are dated today.
		invoutpmas.setDocDate(BusinessUtility.today());
		// New records start active.
		invoutpmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
