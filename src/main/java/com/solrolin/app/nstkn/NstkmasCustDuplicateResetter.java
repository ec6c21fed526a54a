/*
 * All three hooks are empty, so a copied NstkmasCust row keeps every field value of its source,
 * and nothing is held between initialize and cleanup.
 */
package com.solrolin.app.nstkn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NstkmasCust;

/**
 * Clears the fields of a copied NstkmasCust row that must not be taken over from the source row (nothing).
 */
public class NstkmasCustDuplicateResetter implements DuplicateResetter {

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
