/*
 * A DefaultsApplier that gives each new NsuppmasMgr row the employee id of the current home, read
 * from the ApplicationHomeVariable passed in. The initialize and cleanup hooks do nothing.
 */
package com.solrolin.app.nsuppn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NsuppmasMgr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NsuppmasMgr row.
 */
public class NsuppmasMgrDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NsuppmasMgrDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		NsuppmasMgr nsuppmasMgr = (NsuppmasMgr) applicant;
		// The id is read at the moment each row is created, so a change to the home variable
		// affects rows made afterwards.
		nsuppmasMgr.setEmpId(applicationHomeVariable.getHomeEmpId());
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
