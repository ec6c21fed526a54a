package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.StkmasRet;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new StkmasRet row.
 */
public class StkmasRetDefaultsApplier implements DefaultsApplier {


	public StkmasRetDefaultsApplier() {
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
