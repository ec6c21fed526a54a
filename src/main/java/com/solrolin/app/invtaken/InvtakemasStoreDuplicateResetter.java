/*
 * Nothing is cleared when an InvtakemasStore row is copied. resetDuplicate leaves the copy as it
 * came, and initialize and cleanup are empty.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvtakemasStore;

/**
 * Clears the fields of a copied InvtakemasStore row that must not be taken over from the source row (nothing).
 */
public class InvtakemasStoreDuplicateResetter implements DuplicateResetter {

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
