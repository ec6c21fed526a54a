/*
 * Gives a new NstkmasUom row a uomRatio of one, the only field it sets; initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.nstkn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NstkmasUom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NstkmasUom row.
 */
public class NstkmasUomDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NstkmasUomDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The cast throws ClassCastException when the applicant is not an NstkmasUom, before any
		// field is touched.
		NstkmasUom nstkmasUom = (NstkmasUom) applicant;
		nstkmasUom.setUomRatio(BigDecimal.ONE);
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
