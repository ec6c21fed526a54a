/*
 * Stamps a new MrpprepareMas with the home organisation, location and user held by the
 * ApplicationHomeVariable, plus today's date and status flag 'A'.
 */
package com.solrolin.app.mrpcn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.MrpprepareMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new MrpprepareMas row.
 */
public class MrpprepareMasDefaultsApplier implements DefaultsApplier {

	/**
	 * The source of the home organisation, location and user ids. It is set once in the
	 * constructor.
	 */
	private final ApplicationHomeVariable applicationHomeVariable;

	public MrpprepareMasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		MrpprepareMas mrpprepareMas = (MrpprepareMas) applicant;
		mrpprepareMas.setOrgId(applicationHomeVariable.getHomeOrgId());
		mrpprepareMas.setLocId(applicationHomeVariable.getHomeLocId());
		mrpprepareMas.setUserId(applicationHomeVariable.getHomeUserId());
		// New documents are dated today.
		mrpprepareMas.setDocDate(BusinessUtility.today());
		// New records start active.
		mrpprepareMas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
