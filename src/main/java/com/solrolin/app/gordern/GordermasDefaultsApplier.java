/*
 * Seeds a new Gordermas header from the logged-in session. ApplicationHomeVariable supplies the
 * organisation, location, user, employee and department. The currency is the organisation's home
 * currency at rate 1, the document date is today, and the status starts as 'A'.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Gordermas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Gordermas row.
 */
public class GordermasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public GordermasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Gordermas gordermas = (Gordermas) applicant;
		// The same home organisation id also drives the currency lookup below, so the header's
		// currency always belongs to its organisation.
		gordermas.setOrgId(applicationHomeVariable.getHomeOrgId());
		gordermas.setLocId(applicationHomeVariable.getHomeLocId());
		gordermas.setUserId(applicationHomeVariable.getHomeUserId());
		gordermas.setEmpId(applicationHomeVariable.getHomeEmpId());
		gordermas.setDeptId(applicationHomeVariable.getHomeDeptId());
		// Home currency of the organisation, so the rate is 1.
		gordermas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		gordermas.setCurrRate(BigDecimal.ONE);
		// New documents are dated today.
		gordermas.setDocDate(BusinessUtility.today());
		gordermas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
