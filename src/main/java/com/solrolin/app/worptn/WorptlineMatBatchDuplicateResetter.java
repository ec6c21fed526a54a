/*
 * Implements the DuplicateResetter hooks for copied batch rows. initialize and cleanup do nothing,
 * and resetDuplicate changes a single field.
 */
package com.solrolin.app.worptn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.WorptlineMatBatch;

/**
 * A copied WorptlineMatBatch row must not keep the source row's lineNo, so it is cleared; the new number comes from the defaults.
 */
public class WorptlineMatBatchDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final WorptlineMatBatch worptlineMatBatch = (WorptlineMatBatch) applicant;
        // The applicant is cast without a check; only lineNo is cleared, and every other copied
        // value stays as it was.
        worptlineMatBatch.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
