/*
 * A copied detail row keeps every field of its source, since resetDuplicate changes nothing and
 * the initialize and cleanup hooks are empty as well.
 */
package com.solrolin.app.pkln;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pkldtl;

/**
 * Clears the fields of a copied Pkldtl row that must not be taken over from the source row (nothing).
 */
public class PkldtlDuplicateResetter implements DuplicateResetter {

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
