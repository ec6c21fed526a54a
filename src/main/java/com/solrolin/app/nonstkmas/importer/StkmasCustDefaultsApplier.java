/*
 * Stamps a new StkmasCust row with the home org id and that org's home currency, both taken from
 * the ApplicationHomeVariable given at construction; parent contexts are not read.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.StkmasCust;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new StkmasCust row.
 */
public class StkmasCustDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public StkmasCustDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The applicant must be a StkmasCust, or this cast throws ClassCastException.
		StkmasCust stkmasCust = (StkmasCust) applicant;
		stkmasCust.setOrgId(applicationHomeVariable.getHomeOrgId());
		// Home currency of the organisation, so the rate is 1.
		stkmasCust.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
	}

	/**
	 * The applier keeps no state, so both lifecycle hooks are empty.
	 */
	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
