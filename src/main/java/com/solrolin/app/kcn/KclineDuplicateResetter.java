/*
 * When a Kcline row is duplicated, blanks its lineNo so the copy does not keep the source row's
 * number. All other fields stay as copied.
 */
package com.solrolin.app.kcn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Kcline;

/**
 * Clears the fields of a copied Kcline row that must not be taken over from the source row (lineNo).
 */
public class KclineDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		Kcline kcline = (Kcline) applicant;
		kcline.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
