/*
 * Leaves a duplicated Gordermat row unchanged: no field, line number included, is reset from the
 * source row.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Gordermat;

/**
 * Clears the fields of a copied Gordermat row that must not be taken over from the source row (nothing).
 */
public class GordermatDuplicateResetter implements DuplicateResetter {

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
