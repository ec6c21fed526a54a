/*
 * A copied line row loses its lineNo and keeps every other field of the source row. The initialize
 * and cleanup hooks do nothing.
 */
package com.solrolin.app.pkln;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pklline;

/**
 * Clears the fields of a copied Pklline row that must not be taken over from the source row (lineNo).
 */
public class PkllineDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		Pklline pklline = (Pklline) applicant;
		// Without this step the copy would carry the same lineNo as its source. Setting it to null
		// leaves the number unset.
		pklline.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
