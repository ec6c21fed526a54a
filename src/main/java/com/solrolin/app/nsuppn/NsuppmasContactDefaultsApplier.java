/*
 * A DefaultsApplier for NsuppmasContact rows: applyDefaults casts the new row and sets its status
 * flag. The initialize and cleanup hooks do nothing, so the applier keeps no per-use state.
 */
package com.solrolin.app.nsuppn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NsuppmasContact;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NsuppmasContact row.
 */
public class NsuppmasContactDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NsuppmasContactDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The cast fails with a ClassCastException if the block hands over any other entity type.
		NsuppmasContact nsuppmasContact = (NsuppmasContact) applicant;
		// New contacts start active, as the supplier's contacts and bank rows do.
		nsuppmasContact.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
