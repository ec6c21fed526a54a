/*
 * Applies the DuplicateResetter contract to Sinvgr copies, clearing a single field in place;
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sinvgr;

/**
 * A copied Sinvgr row must not keep the source row's oriRecKey, so it is cleared; the new number comes from the defaults.
 */
public class SinvgrDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any object other than a Sinvgr.
        final Sinvgr sinvgr = (Sinvgr) applicant;
        sinvgr.setOriRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
