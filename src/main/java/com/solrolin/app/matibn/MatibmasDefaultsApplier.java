/*
 * Fills a new head with the home organisation and location from the ApplicationHomeVariable,
 * today's date and status A. initialize and cleanup do nothing, so each call stands alone.
 */
package com.solrolin.app.matibn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Matibmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Matibmas row.
 */
public class MatibmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public MatibmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Matibmas matibmas = (Matibmas) applicant;
		// MATIBN registers orgId and locId as read-only and requires them to be non-null, so these
		// defaults supply both values.
		matibmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		matibmas.setLocId(applicationHomeVariable.getHomeLocId());
		// New documents are dated today.
		matibmas.setDocDate(BusinessUtility.today());
		// New records start active.
		matibmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
