/*
 * Stamps a new Invmas header with the home organisation and location from applicationHomeVariable,
 * the organisation's home currency at rate one, today's date and status 'A'. It reads no parent
 * contexts and holds no state, so initialize and cleanup are empty.
 */
package com.solrolin.app.invn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invmas row.
 */
public class InvmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public InvmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Invmas invmas = (Invmas) applicant;
		// The organisation id set here is the same one used below to look up the home currency, so
		// both always refer to one organisation.
		invmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		invmas.setLocId(applicationHomeVariable.getHomeLocId());
		// Home currency of the organisation, so the rate is 1.
		invmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		invmas.setCurrRate(BigDecimal.ONE);
		// New documents are dated today.
		invmas.setDocDate(BusinessUtility.today());
		// New records start active.
		invmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
