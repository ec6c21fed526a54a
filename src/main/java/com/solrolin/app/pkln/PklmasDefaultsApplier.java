/*
 * Stamps a new packing list header with the home organisation, location, user, employee and
 * department taken from the ApplicationHomeVariable. It also sets the organisation's currency at a
 * fixed rate, today's date and status 'A'. Nothing is read from the parent contexts.
 */
package com.solrolin.app.pkln;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Pklmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Pklmas row.
 */
public class PklmasDefaultsApplier implements DefaultsApplier {

	/**
	 * This is the only source of home values. It is queried again on each applyDefaults call, not
	 * cached.
	 */
	private final ApplicationHomeVariable applicationHomeVariable;

	public PklmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Pklmas pklmas = (Pklmas) applicant;
		// The home orgId is read twice: once for the header and again for the currency lookup
		// below, so both use the same organisation.
		pklmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		pklmas.setLocId(applicationHomeVariable.getHomeLocId());
		pklmas.setUserId(applicationHomeVariable.getHomeUserId());
		pklmas.setEmpId(applicationHomeVariable.getHomeEmpId());
		pklmas.setDeptId(applicationHomeVariable.getHomeDeptId());
		// Home currency of the organisation, so the rate is 1.
		pklmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		pklmas.setCurrRate(BigDecimal.ONE);
		// New documents are dated today.
		pklmas.setDocDate(BusinessUtility.today());
		// New records start active.
		pklmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
