/*
 * Sets org and location on each new header from the ApplicationHomeVariable given at construction,
 * along with the date and status. parents is never read and initialize and cleanup do nothing, so
 * one instance serves every new header.
 */
package com.solrolin.app.matirn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Matirmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Matirmas row.
 */
public class MatirmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public MatirmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Matirmas matirmas = (Matirmas) applicant;
		// MATIRN initializes this variable from the application home, and the header block
		// registers orgId and locId as read-only.
		matirmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		matirmas.setLocId(applicationHomeVariable.getHomeLocId());
		// New documents are dated today and start active.
		matirmas.setDocDate(BusinessUtility.today());
		matirmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
