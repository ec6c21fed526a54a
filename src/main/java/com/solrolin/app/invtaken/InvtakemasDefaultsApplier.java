/*
 * Stamps a new stock-take header with values taken from the ApplicationHomeVariable: the home
 * organisation, location, user, employee and department. It then sets the current date and the
 * status flag 'A'. No parent context is used, and initialize and cleanup do nothing.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invtakemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invtakemas row.
 */
public class InvtakemasDefaultsApplier implements DefaultsApplier {

	/**
	 * Read at every applyDefaults call; the home values are fetched then, not at construction.
	 */
	private final ApplicationHomeVariable applicationHomeVariable;

	public InvtakemasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Invtakemas invtakemas = (Invtakemas) applicant;
		invtakemas.setOrgId(applicationHomeVariable.getHomeOrgId());
		invtakemas.setLocId(applicationHomeVariable.getHomeLocId());
		invtakemas.setUserId(applicationHomeVariable.getHomeUserId());
		invtakemas.setEmpId(applicationHomeVariable.getHomeEmpId());
		invtakemas.setDeptId(applicationHomeVariable.getHomeDeptId());
		// New documents are dated today.
		invtakemas.setDocDate(BusinessUtility.today());
		// New records start active.
		invtakemas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
