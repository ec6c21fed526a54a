/*
 * Leaves a duplicated Jvclr row unchanged, since all three callbacks are empty and no field of the
 * copy is touched here.
 */
package com.solrolin.app.jvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Jvclr;

/**
 * Clears the fields of a copied Jvclr row that must not be taken over from the source row (nothing).
 */
public class JvclrDuplicateResetter implements DuplicateResetter {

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
