/*
 * Applies the DuplicateResetter contract to Sinvref copies, nulling only the line number in place;
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sinvref;

/**
 * A copied Sinvref row must not keep the source row's lineNo, so it is cleared; the new number comes from the defaults.
 */
public class SinvrefDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any object other than a Sinvref.
        final Sinvref sinvref = (Sinvref) applicant;
        sinvref.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
