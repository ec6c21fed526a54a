/*
 * Works with MatiblineDefaultsApplier: that class numbers new lines, while this one leaves a
 * duplicated line with a null lineNo and every other copied field unchanged.
 */
package com.solrolin.app.matibn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Matibline;

/**
 * Clears the fields of a copied Matibline row that must not be taken over from the source row (lineNo).
 */
public class MatiblineDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		Matibline matibline = (Matibline) applicant;
		matibline.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
