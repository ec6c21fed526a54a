/*
 * Clears lineNo on a SochglineBatch row when the framework duplicates it. initialize and cleanup
 * do nothing.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SochglineBatch;

/**
 * A copied SochglineBatch row must not keep the source row's lineNo, so it is cleared; the new number comes from the defaults.
 */
public class SochglineBatchDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // The applicant must be a SochglineBatch; any other type throws ClassCastException.
        final SochglineBatch sochglineBatch = (SochglineBatch) applicant;
        sochglineBatch.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
