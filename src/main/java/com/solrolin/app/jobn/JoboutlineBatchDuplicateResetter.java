package com.solrolin.app.jobn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.JoboutlineBatch;

/**
 * Clears the fields of a copied JoboutlineBatch row that must not be taken over from the source row (lineNo).
 */
public class JoboutlineBatchDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		JoboutlineBatch joboutlineBatch = (JoboutlineBatch) applicant;
		joboutlineBatch.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
