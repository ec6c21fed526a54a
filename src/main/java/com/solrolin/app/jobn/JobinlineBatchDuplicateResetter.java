package com.solrolin.app.jobn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.JobinlineBatch;

/**
 * Clears the fields of a copied JobinlineBatch row that must not be taken over from the source row (lineNo).
 */
public class JobinlineBatchDuplicateResetter implements DuplicateResetter {

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void resetDuplicate(Object applicant, ValueContext[] parents) {
		JobinlineBatch jobinlineBatch = (JobinlineBatch) applicant;
		jobinlineBatch.setLineNo(null);
	}

	@Override
	public void cleanup() {
	}
}
