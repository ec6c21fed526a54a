/*
 * Fills a new Kcmas header with the home organisation, location, user and employee held by the
 * ApplicationHomeVariable. It then dates the header today and marks it active with 'A'. No
 * department or voucher type is set, and the parent contexts are unused.
 */
package com.solrolin.app.kcn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Kcmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Kcmas row.
 */
public class KcmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public KcmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// An applicant that is not a Kcmas fails here with ClassCastException.
		Kcmas kcmas = (Kcmas) applicant;
		kcmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		kcmas.setLocId(applicationHomeVariable.getHomeLocId());
		kcmas.setUserId(applicationHomeVariable.getHomeUserId());
		kcmas.setEmpId(applicationHomeVariable.getHomeEmpId());
		// New documents are dated today.
		kcmas.setDocDate(BusinessUtility.today());
		// New records start active.
		kcmas.setStatusFlg(Character.valueOf('A'));
	}

	/**
	 * Both lifecycle hooks are empty because no state is kept between rows.
	 */
	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
