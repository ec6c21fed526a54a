/*
 * Only resetDuplicate does any work, nulling the copy's lineNo. initialize and cleanup are empty,
 * and parents is never read.
 */
package com.solrolin.app.matirn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Matirline;

/**
 * Clears the fields of a copied Matirline row that must not be taken over from the source row (lineNo).
 */
public class MatirlineDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		// An applicant that is not a Matirline makes this cast throw ClassCastException.
		Matirline matirline = (Matirline) applicant;
		matirline.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
