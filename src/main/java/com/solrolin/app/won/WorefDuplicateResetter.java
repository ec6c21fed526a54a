/*
 * Clears lineNo on a duplicated Woref row and leaves the other copied fields; the callbacks keep
 * no state.
 */
package com.solrolin.app.won;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Woref;

/**
 * A copied Woref row must not keep the source row's lineNo, so it is cleared; the new number comes from the defaults.
 */
public class WorefDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // Any applicant that is not a Woref throws ClassCastException here.
        final Woref woref = (Woref) applicant;
        woref.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
