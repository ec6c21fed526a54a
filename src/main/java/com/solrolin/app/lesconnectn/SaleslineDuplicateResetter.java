/*
 * Leaves copied Salesline rows as they are: all three methods are empty, so resetDuplicate changes
 * no field of the copy, lineNo included.
 */
package com.solrolin.app.lesconnectn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Salesline;

/**
 * Clears the fields of a copied Salesline row that must not be taken over from the source row (nothing).
 */
public class SaleslineDuplicateResetter implements DuplicateResetter {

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
