package com.solrolin.app.nstkn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NstkmasOrg;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NstkmasOrg row.
 */
public class NstkmasOrgDefaultsApplier implements DefaultsApplier {


	public NstkmasOrgDefaultsApplier() {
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
