/*
 * Clears only lineNo on a duplicated SochglineSbom row, leaving every other copied value in place;
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SochglineSbom;

/**
 * A copied SochglineSbom row must not keep the source row's lineNo, so it is cleared; the new number comes from the defaults.
 */
public class SochglineSbomDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // Any applicant that is not a SochglineSbom throws ClassCastException at this cast.
        final SochglineSbom sochglineSbom = (SochglineSbom) applicant;
        sochglineSbom.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
