package com.solrolin.app.nstkn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NstkmasAttr1;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NstkmasAttr1 row.
 */
public class NstkmasAttr1DefaultsApplier implements DefaultsApplier {


	public NstkmasAttr1DefaultsApplier() {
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
