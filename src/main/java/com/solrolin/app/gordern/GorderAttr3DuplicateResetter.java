/*
 * Leaves a duplicated GorderAttr3 row exactly as copied: resetDuplicate changes nothing, so every
 * field, line number included, is kept from the source row.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.GorderAttr3;

/**
 * Clears the fields of a copied GorderAttr3 row that must not be taken over from the source row (nothing).
 */
public class GorderAttr3DuplicateResetter implements DuplicateResetter {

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
