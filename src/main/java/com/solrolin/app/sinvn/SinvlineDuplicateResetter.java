/*
 * Applies the DuplicateResetter contract to Sinvline copies by nulling the line number and every
 * source-link field in place, so the copy carries no tie to its origin; initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sinvline;

/**
 * A copied Sinvline row must not keep the source row's lineNo, oriRecKey, srcCode, srcDocId, srcLocId, srcRecKey, srcLineRecKey, so they are cleared; the new number comes from the defaults.
 */
public class SinvlineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any object other than a Sinvline.
        final Sinvline sinvline = (Sinvline) applicant;
        sinvline.setLineNo(null);
        sinvline.setOriRecKey(null);
        sinvline.setSrcCode(null);
        sinvline.setSrcDocId(null);
        sinvline.setSrcLocId(null);
        sinvline.setSrcRecKey(null);
        sinvline.setSrcLineRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
