/*
 * Registered as the line block's duplicate resetter; every method is empty, so nothing of a copied
 * line is cleared here.
 */
package com.solrolin.app.outr3pln;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Outr3plline;

/**
 * Clears the fields of a copied Outr3plline row that must not be taken over from the source row (nothing).
 */
public class Outr3pllineDuplicateResetter implements DuplicateResetter {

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
