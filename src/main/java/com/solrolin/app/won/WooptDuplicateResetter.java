/*
 * Lets a duplicated Woopt row keep every copied field; all three callbacks do nothing, and the
 * applicant is not even cast, so any object is accepted.
 */
package com.solrolin.app.won;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;

/**
 * Duplicate resetter of Woopt rows: every field of the source row may be copied.
 */
public class WooptDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // nothing to clear: every field of the source row may be copied
    }

    @Override
    public void cleanup() {
    }
}
