/*
 * Applies the DuplicateResetter contract to SinvlineKit copies, nulling the line number and each
 * source-link field in place; the field set matches the Sinvline resetter, and initialize and
 * cleanup do nothing.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SinvlineKit;

/**
 * A copied SinvlineKit row must not keep the source row's lineNo, oriRecKey, srcCode, srcDocId, srcLocId, srcRecKey, srcLineRecKey, so they are cleared; the new number comes from the defaults.
 */
public class SinvlineKitDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any object other than a SinvlineKit.
        final SinvlineKit sinvlineKit = (SinvlineKit) applicant;
        sinvlineKit.setLineNo(null);
        sinvlineKit.setOriRecKey(null);
        sinvlineKit.setSrcCode(null);
        sinvlineKit.setSrcDocId(null);
        sinvlineKit.setSrcLocId(null);
        sinvlineKit.setSrcRecKey(null);
        sinvlineKit.setSrcLineRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
