/*
 * Marks each new NcustmasContact row as active by setting its status flag to 'A' whenever the
 * framework asks for defaults. initialize and cleanup do nothing, so the applier keeps no state
 * between rows.
 */
package com.solrolin.app.ncustn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NcustmasContact;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NcustmasContact row.
 */
public class NcustmasContactDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NcustmasContactDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// A row of any other type fails here with a ClassCastException before the flag is set.
		NcustmasContact ncustmasContact = (NcustmasContact) applicant;
		// New contacts start active, as the customer's contacts and addresses do.
		ncustmasContact.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
