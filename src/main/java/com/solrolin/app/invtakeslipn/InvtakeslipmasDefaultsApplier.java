/*
 * Stamps a new Invtakeslipmas with the home organisation, location, user, employee and department
 * from ApplicationHomeVariable, today's date and a status flag of 'A'. The initialize and cleanup
 * hooks hold nothing, so applyDefaults works on each new row by itself. It reads the home values
 * at call time rather than at construction.
 */
package com.solrolin.app.invtakeslipn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invtakeslipmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invtakeslipmas row.
 */
public class InvtakeslipmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public InvtakeslipmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// Any other entity type passed as applicant makes this cast throw ClassCastException
		// before any field is set.
		Invtakeslipmas invtakeslipmas = (Invtakeslipmas) applicant;
		invtakeslipmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		invtakeslipmas.setLocId(applicationHomeVariable.getHomeLocId());
		invtakeslipmas.setUserId(applicationHomeVariable.getHomeUserId());
		invtakeslipmas.setEmpId(applicationHomeVariable.getHomeEmpId());
		invtakeslipmas.setDeptId(applicationHomeVariable.getHomeDeptId());
		// New documents are dated today.
		invtakeslipmas.setDocDate(BusinessUtility.today());
		invtakeslipmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
