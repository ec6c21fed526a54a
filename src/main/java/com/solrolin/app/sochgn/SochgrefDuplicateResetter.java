/*
 * Clears only lineNo on a duplicated Sochgref row, leaving every other copied value in place;
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sochgref;

/**
 * A copied Sochgref row must not keep the source row's lineNo, so it is cleared; the new number comes from the defaults.
 */
public class SochgrefDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // Any applicant that is not a Sochgref throws ClassCastException at this cast.
        final Sochgref sochgref = (Sochgref) applicant;
        sochgref.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
