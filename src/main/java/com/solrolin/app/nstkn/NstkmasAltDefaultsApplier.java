/*
 * Gives each new NstkmasAlt row the home organisation id taken from the ApplicationHomeVariable
 * passed to the constructor; initialize and cleanup do nothing.
 */
package com.solrolin.app.nstkn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NstkmasAlt;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NstkmasAlt row.
 */
public class NstkmasAltDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NstkmasAltDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// Any other applicant type throws ClassCastException. Only orgId is set, and every other
		// field keeps the value the new row already had.
		NstkmasAlt nstkmasAlt = (NstkmasAlt) applicant;
		nstkmasAlt.setOrgId(applicationHomeVariable.getHomeOrgId());
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
