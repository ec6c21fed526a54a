/*
 * Copying an InvtakelineStore row clears nothing. resetDuplicate leaves every field of the copy
 * untouched, and initialize and cleanup do nothing either.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvtakelineStore;

/**
 * Clears the fields of a copied InvtakelineStore row that must not be taken over from the source row (nothing).
 */
public class InvtakelineStoreDuplicateResetter implements DuplicateResetter {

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
