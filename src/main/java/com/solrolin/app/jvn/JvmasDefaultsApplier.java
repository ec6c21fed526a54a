/*
 * Stamps a new Jvmas header with the home organisation, location, user, employee and department
 * held by the ApplicationHomeVariable given at construction. It then dates the header today, marks
 * it active with 'A' and sets the default voucher type looked up for that same context. The parent
 * contexts passed in are never read.
 */
package com.solrolin.app.jvn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Jvmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Jvmas row.
 */
public class JvmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public JvmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// Any applicant that is not a Jvmas fails here with ClassCastException.
		Jvmas jvmas = (Jvmas) applicant;
		jvmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		jvmas.setLocId(applicationHomeVariable.getHomeLocId());
		jvmas.setUserId(applicationHomeVariable.getHomeUserId());
		jvmas.setEmpId(applicationHomeVariable.getHomeEmpId());
		jvmas.setDeptId(applicationHomeVariable.getHomeDeptId());
		// New documents are dated today.
		jvmas.setDocDate(BusinessUtility.today());
		// New records start active.
		jvmas.setStatusFlg(Character.valueOf('A'));
		// The organisation's default voucher type, as the other accounting documents take it.
		jvmas.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
	}

	/**
	 * No state spans rows, so both lifecycle hooks are empty.
	 */
	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
