/*
 * Fills a new Invclosemas header from the home values held in an ApplicationHomeVariable. It sets
 * the organisation, location, user, employee, today's date, status 'A' and the default voucher
 * type. It also sets the current financial year and period of the home organisation when one is
 * found. initialize and cleanup do nothing.
 */
package com.solrolin.app.invclosen2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.Invclosemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invclosemas row.
 */
public class InvclosemasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public InvclosemasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The cast expects Invclosemas rows; any other bean throws ClassCastException.
		Invclosemas invclosemas = (Invclosemas) applicant;
		invclosemas.setOrgId(applicationHomeVariable.getHomeOrgId());
		invclosemas.setLocId(applicationHomeVariable.getHomeLocId());
		invclosemas.setUserId(applicationHomeVariable.getHomeUserId());
		invclosemas.setEmpId(applicationHomeVariable.getHomeEmpId());
		// New documents are dated today.
		invclosemas.setDocDate(BusinessUtility.today());
		// 'A' is one of the two statuses for which InvcloselineGenerateAction is enabled.
		invclosemas.setStatusFlg(Character.valueOf('A'));
		invclosemas.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
		// The closing period defaults to the organisation's current financial period.
		Fperiod currFperiod = BusinessUtility.getCurrFperiod(applicationHomeVariable.getHomeOrgId());
		// When no current period is found, fyear and fperiod stay unset.
		if (currFperiod != null) {
			invclosemas.setFyear(currFperiod.getFyear());
			invclosemas.setFperiod(currFperiod.getFperiod());
		}
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
