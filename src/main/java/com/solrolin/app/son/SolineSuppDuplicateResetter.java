/*
 * Clears the five src fields on a duplicated SolineSupp row, so the copy keeps none of the source
 * code, document id, location or record keys of the original; every other field, including lineNo,
 * is kept. An applicant that is not a SolineSupp makes the cast throw.
 */
package com.solrolin.app.son;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SolineSupp;

/**
 * A copied SolineSupp row must not keep the source row's srcCode, srcDocId, srcLocId, srcRecKey, srcLineRecKey, so they are cleared; the new number comes from the defaults.
 */
public class SolineSuppDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final SolineSupp solineSupp = (SolineSupp) applicant;
        solineSupp.setSrcCode(null);
        solineSupp.setSrcDocId(null);
        solineSupp.setSrcLocId(null);
        solineSupp.setSrcRecKey(null);
        solineSupp.setSrcLineRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
