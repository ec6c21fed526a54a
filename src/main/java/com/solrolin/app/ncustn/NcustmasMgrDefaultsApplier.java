/*
 * Stamps a new NcustmasMgr row with the home user id and home employee id from the
 * ApplicationHomeVariable given at construction. No other field is set, and initialize and cleanup
 * keep no state.
 */
package com.solrolin.app.ncustn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NcustmasMgr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NcustmasMgr row.
 */
public class NcustmasMgrDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NcustmasMgrDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// A row of another type fails here with a ClassCastException before either id is set.
		NcustmasMgr ncustmasMgr = (NcustmasMgr) applicant;
		ncustmasMgr.setUserId(applicationHomeVariable.getHomeUserId());
		ncustmasMgr.setEmpId(applicationHomeVariable.getHomeEmpId());
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
