package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.StkmasNote;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new StkmasNote row.
 */
public class StkmasNoteDefaultsApplier implements DefaultsApplier {


	public StkmasNoteDefaultsApplier() {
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
