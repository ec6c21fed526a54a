package com.solrolin.app.invmove;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvmoveOverhead;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new InvmoveOverhead row.
 */
public class InvmoveOverheadDefaultsApplier implements DefaultsApplier {


	public InvmoveOverheadDefaultsApplier() {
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
