/*
 * Leaves a duplicated Ncrline row as it is: all three callbacks are empty, so the copy keeps every
 * field, including its line number.
 */
package com.solrolin.app.ncrn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ncrline;

/**
 * Clears the fields of a copied Ncrline row that must not be taken over from the source row (nothing).
 */
public class NcrlineDuplicateResetter implements DuplicateResetter {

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
