/*
 * Nulls, on a duplicated SochglineKit row, its lineNo, oriRecKey and the five src fields that tie
 * it to a source document, while every other copied value stays. initialize and cleanup are empty,
 * so nothing is kept between calls.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SochglineKit;

/**
 * A copied SochglineKit row must not keep the source row's lineNo, oriRecKey, srcCode, srcDocId, srcLocId, srcRecKey, srcLineRecKey, so they are cleared; the new number comes from the defaults.
 */
public class SochglineKitDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // Any applicant that is not a SochglineKit throws ClassCastException at this cast.
        final SochglineKit sochglineKit = (SochglineKit) applicant;
        sochglineKit.setLineNo(null);
        sochglineKit.setOriRecKey(null);
        sochglineKit.setSrcCode(null);
        sochglineKit.setSrcDocId(null);
        sochglineKit.setSrcLocId(null);
        sochglineKit.setSrcRecKey(null);
        sochglineKit.setSrcLineRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
