package com.solrolin.app.npoutn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Npoutpo;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Npoutpo row.
 */
public class NpoutpoDefaultsApplier implements DefaultsApplier {


	public NpoutpoDefaultsApplier() {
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
