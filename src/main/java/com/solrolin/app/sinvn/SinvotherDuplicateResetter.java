/*
 * Applies the DuplicateResetter contract to Sinvother copies, nulling only the line number in
 * place; initialize and cleanup do nothing.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sinvother;

/**
 * A copied Sinvother row must not keep the source row's lineNo, so it is cleared; the new number comes from the defaults.
 */
public class SinvotherDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any object other than a Sinvother.
        final Sinvother sinvother = (Sinvother) applicant;
        sinvother.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
