package com.solrolin.app.jobn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Jobinline;

/**
 * Clears the fields of a copied Jobinline row that must not be taken over from the source row (lineNo).
 */
public class JobinlineDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		Jobinline jobinline = (Jobinline) applicant;
		jobinline.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
