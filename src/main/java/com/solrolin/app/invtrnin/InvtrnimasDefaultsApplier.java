/*
 * Fills a new transfer-in header with the home organisation and location from the variable
 * INVTRNIN initialised, dates it today and sets its status to 'A'. INVTRNIN registers these org,
 * location and status fields as read-only.
 */
package com.solrolin.app.invtrnin;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invtrnimas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invtrnimas row.
 */
public class InvtrnimasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public InvtrnimasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Invtrnimas invtrnimas = (Invtrnimas) applicant;
		// The org and location are the home values given to initializeApplicationHomeVariable in
		// INVTRNIN.
		invtrnimas.setOrgId(applicationHomeVariable.getHomeOrgId());
		invtrnimas.setLocId(applicationHomeVariable.getHomeLocId());
		// New documents are dated today.
		invtrnimas.setDocDate(BusinessUtility.today());
		// New records start active.
		invtrnimas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
