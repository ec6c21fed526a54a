package com.solrolin.app.nstkn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NstkmasWh;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NstkmasWh row.
 */
public class NstkmasWhDefaultsApplier implements DefaultsApplier {


	public NstkmasWhDefaultsApplier() {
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
