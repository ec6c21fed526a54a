package com.solrolin.app.jobn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Joboutline;

/**
 * Clears the fields of a copied Joboutline row that must not be taken over from the source row (lineNo).
 */
public class JoboutlineDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		Joboutline joboutline = (Joboutline) applicant;
		joboutline.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
