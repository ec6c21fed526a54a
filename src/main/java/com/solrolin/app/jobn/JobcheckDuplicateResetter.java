package com.solrolin.app.jobn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Jobcheck;

/**
 * Clears the fields of a copied Jobcheck row that must not be taken over from the source row (lineNo).
 */
public class JobcheckDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		Jobcheck jobcheck = (Jobcheck) applicant;
		jobcheck.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
