/*
 * Fills in the starting values of a new Pickmas from the home organisation, location, user,
 * employee and department held by the ApplicationHomeVariable given at construction. applyDefaults
 * casts its applicant to Pickmas and ignores the parent contexts; initialize and cleanup do
 * nothing, so the applier keeps no state between calls.
 */
package com.solrolin.app.picklistn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Pickmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Pickmas row.
 */
public class PickmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public PickmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// An applicant of any other type throws ClassCastException here, before any value is set.
		Pickmas pickmas = (Pickmas) applicant;
		pickmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		pickmas.setLocId(applicationHomeVariable.getHomeLocId());
		pickmas.setUserId(applicationHomeVariable.getHomeUserId());
		pickmas.setEmpId(applicationHomeVariable.getHomeEmpId());
		pickmas.setDeptId(applicationHomeVariable.getHomeDeptId());
		// New documents are dated today.
		pickmas.setDocDate(BusinessUtility.today());
		// New records start active.
		pickmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
