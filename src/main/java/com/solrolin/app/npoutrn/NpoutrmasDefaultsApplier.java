/*
 * Sets the starting values of a new Npoutrmas header from the signed-in user's home settings.
 * These cover organisation, location, user, employee and department, plus the home currency at
 * rate 1, today's date and fixed payment codes. All values come from the ApplicationHomeVariable
 * given at construction and from shared query helpers. initialize and cleanup do nothing.
 */
package com.solrolin.app.npoutrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Npoutrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Npoutrmas row.
 */
public class NpoutrmasDefaultsApplier implements DefaultsApplier {

	/**
	 * Source of the home organisation, location, user, employee and department used for every new
	 * header.
	 */
	private final ApplicationHomeVariable applicationHomeVariable;

	public NpoutrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Npoutrmas npoutrmas = (Npoutrmas) applicant;
		// The same home organisation id is used again below to look up the home currency.
		npoutrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		npoutrmas.setLocId(applicationHomeVariable.getHomeLocId());
		npoutrmas.setUserId(applicationHomeVariable.getHomeUserId());
		npoutrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
		npoutrmas.setDeptId(applicationHomeVariable.getHomeDeptId());
		// Home currency of the organisation, so the rate is 1.
		npoutrmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		npoutrmas.setCurrRate(BigDecimal.ONE);
		// New documents are dated today.
		npoutrmas.setDocDate(BusinessUtility.today());
		// New records start active.
		npoutrmas.setStatusFlg(Character.valueOf('A'));
		// As NPOUTN's payment: the organisation's voucher type, general type, normal pay mode,
		// from a supplier (the account list follows this type), not blocked, summed to AP, the
		// bank in home currency until a bank is chosen.
		npoutrmas.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
		npoutrmas.setType("A");
		npoutrmas.setPayMode(Character.valueOf('A'));
		npoutrmas.setDrAccType(Character.valueOf('S'));
		npoutrmas.setBlockFlg(Character.valueOf('N'));
		npoutrmas.setSumApFlg(Character.valueOf('Y'));
		// Must come after setCurrId above, because it copies the currency already on the row. If
		// it ran earlier, it would copy whatever currency the row held before.
		npoutrmas.setBankCurrId(npoutrmas.getCurrId());
		npoutrmas.setBankCurrRate(BigDecimal.ONE);
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
