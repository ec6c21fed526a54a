/*
 * Implements every DuplicateResetter hook with an empty body, so a copied Invtakeslipline keeps
 * each field of its source row and no state is held between initialize and cleanup.
 */
package com.solrolin.app.invtakeslipn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invtakeslipline;

/**
 * Clears the fields of a copied Invtakeslipline row that must not be taken over from the source row (nothing).
 */
public class InvtakesliplineDuplicateResetter implements DuplicateResetter {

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
