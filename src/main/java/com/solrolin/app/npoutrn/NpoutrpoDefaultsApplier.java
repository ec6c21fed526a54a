/*
 * Provides a defaults applier for new Npoutrpo rows that sets no values.
 */
package com.solrolin.app.npoutrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Npoutrpo;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Npoutrpo row.
 */
public class NpoutrpoDefaultsApplier implements DefaultsApplier {


	public NpoutrpoDefaultsApplier() {
	}

	/**
	 * Leaves the new row exactly as it was created; no fields are filled in.
	 */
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
