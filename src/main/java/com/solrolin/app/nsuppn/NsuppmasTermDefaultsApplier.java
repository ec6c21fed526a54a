/*
 * Fills the DefaultsApplier hooks for new NsuppmasTerm rows; none of its hooks changes the row or
 * keeps state.
 */
package com.solrolin.app.nsuppn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NsuppmasTerm;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NsuppmasTerm row.
 */
public class NsuppmasTermDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NsuppmasTermDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {

	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
