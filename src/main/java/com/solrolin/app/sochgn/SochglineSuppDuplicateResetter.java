/*
 * Nulls the srcCode, srcDocId, srcLocId, srcRecKey and srcLineRecKey of a duplicated SochglineSupp
 * row, so the copy no longer points at a source document line. Every other copied value stays, and
 * initialize and cleanup are empty.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SochglineSupp;

/**
 * A copied SochglineSupp row must not keep the source row's srcCode, srcDocId, srcLocId, srcRecKey, srcLineRecKey, so they are cleared; the new number comes from the defaults.
 */
public class SochglineSuppDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // Any applicant that is not a SochglineSupp throws ClassCastException at this cast.
        final SochglineSupp sochglineSupp = (SochglineSupp) applicant;
        sochglineSupp.setSrcCode(null);
        sochglineSupp.setSrcDocId(null);
        sochglineSupp.setSrcLocId(null);
        sochglineSupp.setSrcRecKey(null);
        sochglineSupp.setSrcLineRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
