/*
 * Clears oriRecKey on a duplicated Womat line and leaves every other copied field as it is;
 * initialize and cleanup keep no state.
 */
package com.solrolin.app.won;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Womat;

/**
 * A copied Womat row must not keep the source row's oriRecKey, so it is cleared; the new number comes from the defaults.
 */
public class WomatDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // Any applicant other than a Womat throws ClassCastException here.
        final Womat womat = (Womat) applicant;
        womat.setOriRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
