/*
 * Clears lineNo on a copied transfer-in line so the copy does not keep the source row's number;
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.invtrnin;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invtrniline;

/**
 * Clears the fields of a copied Invtrniline row that must not be taken over from the source row (lineNo).
 */
public class InvtrnilineDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		Invtrniline invtrniline = (Invtrniline) applicant;
		invtrniline.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
