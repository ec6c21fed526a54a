/*
 * Blanks lineNo on a row duplicated from another GorderAttr2 row, so the copy does not carry the
 * source's line number. No other field is touched.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.GorderAttr2;

/**
 * Clears the fields of a copied GorderAttr2 row that must not be taken over from the source row (lineNo).
 */
public class GorderAttr2DuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		// The cast throws ClassCastException if the applicant is not a GorderAttr2.
		GorderAttr2 gorderAttr2 = (GorderAttr2) applicant;
		gorderAttr2.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
