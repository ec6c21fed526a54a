/*
 * Implements DuplicateResetter with empty initialize, resetDuplicate and cleanup methods, so it
 * changes no field of a duplicated line and holds no state between calls.
 */
package com.solrolin.app.inr3pln;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Inr3plline;

/**
 * Clears the fields of a copied Inr3plline row that must not be taken over from the source row (nothing).
 */
public class Inr3pllineDuplicateResetter implements DuplicateResetter {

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
