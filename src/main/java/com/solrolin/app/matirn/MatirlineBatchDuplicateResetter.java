/*
 * Only resetDuplicate does any work, nulling the copy's lineNo. initialize and cleanup are empty,
 * and parents is never read.
 */
package com.solrolin.app.matirn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.MatirlineBatch;

/**
 * Clears the fields of a copied MatirlineBatch row that must not be taken over from the source row (lineNo).
 */
public class MatirlineBatchDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		// An applicant that is not a MatirlineBatch makes this cast throw ClassCastException.
		MatirlineBatch matirlineBatch = (MatirlineBatch) applicant;
		matirlineBatch.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
