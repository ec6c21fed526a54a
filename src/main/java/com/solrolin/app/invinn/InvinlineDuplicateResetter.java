/*
 * Clears lineNo on a duplicated Invinline row, so the copy never keeps its source's line number;
 * it holds no state, so initialize and cleanup do nothing.
 */
package com.solrolin.app.invinn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invinline;

/**
 * Clears the fields of a copied Invinline row that must not be taken over from the source row (lineNo).
 */
public class InvinlineDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		// The framework must pass an Invinline here; any other applicant throws
		// ClassCastException.
		Invinline invinline = (Invinline) applicant;
		invinline.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
