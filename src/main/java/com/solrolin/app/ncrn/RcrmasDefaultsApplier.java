/*
 * Stamps a new Ncrmas header with the signed-in context held by the injected
 * ApplicationHomeVariable: organisation, location, user, employee and department. It also sets the
 * home currency of that organisation at rate 1, today's date and status 'A'. Only the applicant is
 * changed, the parents are ignored, and initialize and cleanup do nothing.
 */
package com.solrolin.app.ncrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ncrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Ncrmas row.
 */
public class RcrmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public RcrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The applicant must be an Ncrmas, or this cast throws before any default is written.
		Ncrmas ncrmas = (Ncrmas) applicant;
		ncrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		ncrmas.setLocId(applicationHomeVariable.getHomeLocId());
		ncrmas.setUserId(applicationHomeVariable.getHomeUserId());
		ncrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
		ncrmas.setDeptId(applicationHomeVariable.getHomeDeptId());
		// Home currency of the organisation, so the rate is 1.
		ncrmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		// This rate holds only because currId above is the home currency, so changing the currency
		// default means changing this rate as well.
		ncrmas.setCurrRate(BigDecimal.ONE);
		// New documents are dated today.
		ncrmas.setDocDate(BusinessUtility.today());
		// New records start active.
		ncrmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
