/*
 * When an Invtakeline row is copied, resetDuplicate clears only its line number so the copy does
 * not carry the source row's number. initialize and cleanup do nothing.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invtakeline;

/**
 * Clears the fields of a copied Invtakeline row that must not be taken over from the source row (lineNo).
 */
public class InvtakelineDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		Invtakeline invtakeline = (Invtakeline) applicant;
		invtakeline.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
