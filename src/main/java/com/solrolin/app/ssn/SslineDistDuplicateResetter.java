/*
 * Nulls the line number and the ori and src link fields of a duplicated SslineDist row, leaving
 * quantities, store and every other copied value as they were. initialize and cleanup are empty.
 */
package com.solrolin.app.ssn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SslineDist;

/**
 * A copied SslineDist row must not keep the source row's lineNo, oriRecKey, srcCode, srcDistRecKey, srcDocId, srcLineRecKey, srcLocId, srcRecKey, so they are cleared; the new number comes from the defaults.
 */
public class SslineDistDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final SslineDist sslineDist = (SslineDist) applicant;
        sslineDist.setLineNo(null);
        sslineDist.setOriRecKey(null);
        sslineDist.setSrcCode(null);
        // srcDistRecKey is cleared along with the other src fields, and the Ssline resetter has no
        // counterpart to it.
        sslineDist.setSrcDistRecKey(null);
        sslineDist.setSrcDocId(null);
        sslineDist.setSrcLineRecKey(null);
        sslineDist.setSrcLocId(null);
        sslineDist.setSrcRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
