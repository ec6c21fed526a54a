/*
 * Sets the starting values of a new Mlbillmas header. Organisation, location and user come from
 * the ApplicationHomeVariable, together with the organisation's home currency, today's date and
 * status 'A'. It keeps no state between calls, so initialize and cleanup do nothing.
 */
package com.solrolin.app.mlbilln;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Mlbillmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Mlbillmas row.
 */
public class MlbillmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public MlbillmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The applicant must be an Mlbillmas; any other type fails with a ClassCastException.
		Mlbillmas mlbillmas = (Mlbillmas) applicant;
		// The home currency lookup further down uses this same home organisation.
		mlbillmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		mlbillmas.setLocId(applicationHomeVariable.getHomeLocId());
		mlbillmas.setUserId(applicationHomeVariable.getHomeUserId());
		// Home currency of the organisation, so the rate is 1.
		mlbillmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		mlbillmas.setCurrRate(BigDecimal.ONE);
		// New documents are dated today.
		mlbillmas.setDocDate(BusinessUtility.today());
		// New records start active.
		mlbillmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
