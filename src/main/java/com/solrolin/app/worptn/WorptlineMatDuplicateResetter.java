/*
 * Implements the DuplicateResetter hooks for copied material rows. Only resetDuplicate changes
 * anything; initialize and cleanup are empty.
 */
package com.solrolin.app.worptn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.WorptlineMat;

/**
 * A copied WorptlineMat row must not keep the source row's lineNo, oriRecKey, so they are cleared; the new number comes from the defaults.
 */
public class WorptlineMatDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final WorptlineMat worptlineMat = (WorptlineMat) applicant;
        worptlineMat.setLineNo(null);
        // oriRecKey is cleared together with lineNo, so a copy does not carry the source row's
        // link.
        worptlineMat.setOriRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
