package com.solrolin.app.invmove;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvmoveUser;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new InvmoveUser row.
 */
public class InvmoveUserDefaultsApplier implements DefaultsApplier {


	public InvmoveUserDefaultsApplier() {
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
