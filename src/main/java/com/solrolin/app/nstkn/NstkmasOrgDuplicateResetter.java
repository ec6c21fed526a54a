/*
 * All three hooks are empty, so a copied NstkmasOrg row keeps every field value of its source, and
 * nothing is held between initialize and cleanup.
 */
package com.solrolin.app.nstkn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NstkmasOrg;

/**
 * Clears the fields of a copied NstkmasOrg row that must not be taken over from the source row (nothing).
 */
public class NstkmasOrgDuplicateResetter implements DuplicateResetter {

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
