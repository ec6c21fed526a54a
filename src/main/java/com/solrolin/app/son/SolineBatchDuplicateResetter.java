/*
 * Clears lineNo on a duplicated SolineBatch row so the copy can be numbered again instead of
 * keeping the source row's number; an applicant that is not a SolineBatch makes the cast throw.
 */
package com.solrolin.app.son;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SolineBatch;

/**
 * A copied SolineBatch row must not keep the source row's lineNo, so it is cleared; the new number comes from the defaults.
 */
public class SolineBatchDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final SolineBatch solineBatch = (SolineBatch) applicant;
        solineBatch.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
