/*
 * When an InvtakelineBin row is copied, resetDuplicate clears only its line number and leaves
 * every other copied value as it is. initialize and cleanup do nothing.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvtakelineBin;

/**
 * Clears the fields of a copied InvtakelineBin row that must not be taken over from the source row (lineNo).
 */
public class InvtakelineBinDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		InvtakelineBin invtakelineBin = (InvtakelineBin) applicant;
		invtakelineBin.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
