/*
 * Implements the DuplicateResetter hooks with empty bodies: initialize, resetDuplicate and cleanup
 * do nothing, so a duplicated Invoutpline row keeps whatever values the copy already holds.
 */
package com.solrolin.app.invoutpn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invoutpline;

/**
 * Clears the fields of a copied Invoutpline row that must not be taken over from the source row (nothing).
 */
public class InvoutplineDuplicateResetter implements DuplicateResetter {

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
