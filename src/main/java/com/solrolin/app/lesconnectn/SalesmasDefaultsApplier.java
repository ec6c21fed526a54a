/*
 * Fills a new Salesmas header with the home organisation and location, that organisation's home
 * currency and an active status; parents are not read.
 */
package com.solrolin.app.lesconnectn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Salesmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Salesmas row.
 */
public class SalesmasDefaultsApplier implements DefaultsApplier {

	/**
	 * LESCONNECTN fills this from the application home before it creates the applier.
	 */
	private final ApplicationHomeVariable applicationHomeVariable;

	public SalesmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Salesmas salesmas = (Salesmas) applicant;
		// Org and location come from the home, and the header block keeps both fields read-only.
		salesmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		salesmas.setLocId(applicationHomeVariable.getHomeLocId());
		// Home currency of the organisation, so the rate is 1.
		salesmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		// New records start active.
		salesmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
