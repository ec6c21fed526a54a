/*
 * Stamps a new settlement header with the home organisation, location, user, employee and
 * department from the ApplicationHomeVariable given at construction. It also sets the home
 * currency at rate 1, today's date and active status. initialize and cleanup do nothing, so the
 * applier keeps no per-use state.
 */
package com.solrolin.app.mallsetn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Mallsetmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Mallsetmas row.
 */
public class MallsetmasDefaultsApplier implements DefaultsApplier {

	/**
	 * Held by reference and read on every applyDefaults call, rather than copied at construction.
	 */
	private final ApplicationHomeVariable applicationHomeVariable;

	public MallsetmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// Any applicant that is not a Mallsetmas fails this cast with ClassCastException.
		Mallsetmas mallsetmas = (Mallsetmas) applicant;
		mallsetmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		mallsetmas.setLocId(applicationHomeVariable.getHomeLocId());
		mallsetmas.setUserId(applicationHomeVariable.getHomeUserId());
		mallsetmas.setEmpId(applicationHomeVariable.getHomeEmpId());
		mallsetmas.setDeptId(applicationHomeVariable.getHomeDeptId());
		// Home currency of the organisation, so the rate is 1.
		mallsetmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		mallsetmas.setCurrRate(BigDecimal.ONE);
		// New documents are dated today.
		mallsetmas.setDocDate(BusinessUtility.today());
		// New records start active.
		mallsetmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
