/*
 * Every method is empty, so a duplicated Invtrnline row is left as copied, and initialize and
 * cleanup do no work.
 */
package com.solrolin.app.invtrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invtrnline;

/**
 * Clears the fields of a copied Invtrnline row that must not be taken over from the source row (nothing).
 */
public class InvtrnlineDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
