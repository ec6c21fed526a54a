/*
 * Seeds a new Invinmas header with today's date, an active status, and the home organisation and
 * location from the ApplicationHomeVariable given at construction. It holds no state of its own,
 * so one instance can serve every new row.
 */
package com.solrolin.app.invinn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invinmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invinmas row.
 */
public class InvinmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public InvinmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Invinmas invinmas = (Invinmas) applicant;
		// The home values are read from the variable at each call rather than copied in the
		// constructor, so every new row sees the variable's current values.
		invinmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		invinmas.setLocId(applicationHomeVariable.getHomeLocId());
		// New documents are dated today.
		invinmas.setDocDate(BusinessUtility.today());
		// New records start active.
		invinmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
