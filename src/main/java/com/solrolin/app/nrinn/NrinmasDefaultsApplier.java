/*
 * Fills a new Nrinmas master row from the user's home context held in ApplicationHomeVariable:
 * organisation, location, user, employee and department. It also sets the home currency at rate 1,
 * today's date, active status, and the receipt-style type, pay mode and account type settings. All
 * values come from the constructor's variable and from lookups keyed by the home organisation.
 */
package com.solrolin.app.nrinn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Nrinmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Nrinmas row.
 */
public class NrinmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NrinmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Nrinmas nrinmas = (Nrinmas) applicant;
		nrinmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		nrinmas.setLocId(applicationHomeVariable.getHomeLocId());
		nrinmas.setUserId(applicationHomeVariable.getHomeUserId());
		nrinmas.setEmpId(applicationHomeVariable.getHomeEmpId());
		nrinmas.setDeptId(applicationHomeVariable.getHomeDeptId());
		// Home currency of the organisation, so the rate is 1.
		nrinmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		nrinmas.setCurrRate(BigDecimal.ONE);
		// New documents are dated today.
		nrinmas.setDocDate(BusinessUtility.today());
		// New records start active.
		nrinmas.setStatusFlg(Character.valueOf('A'));
		// As ARRECBHN's receipt: the organisation's voucher type, general type, normal pay mode,
		// received from a customer (the account list follows this type), not blocked, the bank in
		// home currency until a bank is chosen.
		nrinmas.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
		// Type "A" is not "F", so CustomizePayModeAutomator will act on this row once its pay mode
		// changes.
		nrinmas.setType("A");
		// Pay mode 'A' is neither 'B' nor 'C', so the pay mode automator leaves the credit GL
		// account empty for a new row.
		nrinmas.setPayMode(Character.valueOf('A'));
		nrinmas.setCrAccType(Character.valueOf('C'));
		nrinmas.setBlockFlg(Character.valueOf('N'));
		// This line reads the currency set above, so it must stay after setCurrId, or the bank
		// currency would be null.
		nrinmas.setBankCurrId(nrinmas.getCurrId());
		nrinmas.setBankCurrRate(BigDecimal.ONE);
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
