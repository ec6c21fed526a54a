/*
 * Prefills a new Ncustmas row from the logged-in home context. Organisation, location, user,
 * employee and department come from the ApplicationHomeVariable. The currency is looked up for the
 * home organisation, the date is today and the status is active. Nothing is kept between calls,
 * since initialize and cleanup are empty.
 */
package com.solrolin.app.ncustn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ncustmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Ncustmas row.
 */
public class NcustmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NcustmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// Casting first means a row of another type fails before any field is set.
		Ncustmas ncustmas = (Ncustmas) applicant;
		// The same home org id is passed to the currency lookup below, so the row's organisation
		// and currency come from one source.
		ncustmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		ncustmas.setLocId(applicationHomeVariable.getHomeLocId());
		ncustmas.setUserId(applicationHomeVariable.getHomeUserId());
		ncustmas.setEmpId(applicationHomeVariable.getHomeEmpId());
		ncustmas.setDeptId(applicationHomeVariable.getHomeDeptId());
		// Home currency of the organisation, so the rate is 1.
		ncustmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		// New documents are dated today.
		ncustmas.setDocDate(BusinessUtility.today());
		// New records start active.
		ncustmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
