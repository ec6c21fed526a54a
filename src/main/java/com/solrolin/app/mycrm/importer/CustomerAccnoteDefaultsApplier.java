package com.solrolin.app.mycrm.importer;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.CustomerAccnote;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new CustomerAccnote row.
 */
public class CustomerAccnoteDefaultsApplier implements DefaultsApplier {


	public CustomerAccnoteDefaultsApplier() {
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
